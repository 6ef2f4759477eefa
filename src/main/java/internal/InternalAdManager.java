package internal;

import adapter.AdLoadListener;

import ads.mediation.AdEventDispatcher;

import core.AdError;
import core.AdReporter;

/**
 * The internal network's side of banner loads.
 */
public final class InternalAdManager {
    public final InternalAdRegistry registry = new InternalAdRegistry();
    public final AdReporter reporter = new AdReporter("InternalAd");

    public static void notifyLoadFailed(AdEventDispatcher callback, InternalAd ad, AdError error) {
        if (ad != null) {
            // A null ad is allowed. Otherwise the ad's callback is cleared before the listener
            // hears of the failure, so the ad no longer points at this load.
            ad.callback = null;
        }
        ((AdLoadListener) callback.listener).onAdLoadFailed(error);
    }
}
