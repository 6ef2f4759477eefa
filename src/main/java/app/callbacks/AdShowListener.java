package app.callbacks;

import app.errors.AdShowError;

/** The publisher's callback for a failed show; the publisher's app hands it in. */
public interface AdShowListener {
    /**
     * Called with the reason the ad could not be shown.
     */
    void onAdShowFailed(AdShowError error);
}
