/*
 * Forwards shown, show-failed and clicked events to the listener fixed at construction; the final
 * methods stop subclasses from changing this one-to-one forwarding.
 */
package ads.mediation;

import core.AdError;

import adapter.AdListener;

public abstract class AdEventDispatcher implements AdEventSink {
    public final AdListener listener;

    public AdEventDispatcher(AdListener adCallback) {
        this.listener = adCallback;
    }

    public final void notifyShown() {
        this.listener.onAdShown();
    }

    public final void notifyShowFailed(AdError error) {
        this.listener.onAdShowFailed(error);
    }

    public final void notifyClicked() {
        this.listener.onAdClicked();
    }
}
