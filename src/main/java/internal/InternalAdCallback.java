package internal;

import adapter.AdListener;

import ads.mediation.AdEventDispatcher;

/**
 * The internal network's dispatcher bound to the load listener.
 */
public final class InternalAdCallback extends AdEventDispatcher {
    public InternalAdCallback(AdListener listener) {
        // Every event goes through the base dispatcher to this listener.
        super(listener);
    }
}
