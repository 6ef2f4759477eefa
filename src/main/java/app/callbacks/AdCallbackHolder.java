package app.callbacks;

/** Holds the publisher's show callback. */
public class AdCallbackHolder {
    /**
     * The publisher's callback, fixed at construction.
     */
    public final AdShowListener callback;

    public AdCallbackHolder(AdShowListener callback) {
        this.callback = callback;
    }
}
