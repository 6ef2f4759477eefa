package adview;

/**
 * Tells an ad view's listener of an event with a value; kind 1 is a failed load.
 */
public final class AdViewEventTask implements Runnable {
    public final AdView view;
    public final Object value;
    public final int kind;

    public AdViewEventTask(AdView view, Object value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read once, so a listener cleared meanwhile cannot turn null between the check and the
        // call.
        AdViewListener listener = view.listener;
        // Other kinds, or a missing listener, do nothing.
        if (kind == 1 && listener != null) {
            listener.onAdFailedToLoad(view, value);
        }
    }
}
