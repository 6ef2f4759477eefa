package adview;

/**
 * Tells an ad view's listener of its load; kind 4 is loaded.
 */
public final class AdViewTask implements Runnable {
    public final AdView view;
    public final int kind;

    public AdViewTask(AdView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read once into a local, so a concurrent clear cannot cause a call on null.
        AdViewListener listener = view.listener;
        if (kind == 4 && listener != null) {
            listener.onAdLoaded(view);
        }
    }
}
