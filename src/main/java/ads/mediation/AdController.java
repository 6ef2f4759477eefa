package ads.mediation;

import adapter.AdLoadListener;

import core.AdError;
import core.AdReporter;

/**
 * Ties a network's banner loads to the manager that holds the reserved ads.
 */
public final class AdController {
    public final AdManager adManager;
    public final AdReporter reporter;
    /** Whether the network reports visibility itself. */
    public final boolean trackVisibility;

    public AdController(AdManager adManager, AdReporter reporter, boolean trackVisibility) {
        this.adManager = adManager;
        this.reporter = reporter;
        this.trackVisibility = trackVisibility;
    }

    /** Fails the load on the callback's listener; an ad that was found is released from it. */
    public static void notifyLoadFailed(AdEventDispatcher callback, AdObject ad, AdError error) {
        // A null ad is allowed; the failure still reaches the listener.
        if (ad != null) {
            // Cleared before the listener call, so the listener already sees the ad detached; the
            // listener must be an AdLoadListener.
            ad.callback = null;
        }
        ((AdLoadListener) callback.listener).onAdLoadFailed(error);
    }
}
