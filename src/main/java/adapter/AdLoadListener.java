package adapter;

import common.VisibilitySource;

import core.AdError;

/**
 * The listener of one ad's load and life: load failure, expiry and who tracks visibility, besides
 * the shown, show-failed and clicked events.
 */
public interface AdLoadListener extends AdListener {
    void onAdLoadFailed(AdError error);

    void onAdExpired();

    /**
     * Tells the listener which side tracks visibility for this ad.
     */
    void setVisibilitySource(VisibilitySource source);
}
