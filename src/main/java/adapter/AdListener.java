package adapter;

import core.AdError;

/**
 * Receives an ad's shown, show-failed and clicked events.
 */
public interface AdListener {
    /**
     * Plain callbacks with no return value, so an implementation cannot refuse an event.
     */
    void onAdShown();

    void onAdShowFailed(AdError error);

    void onAdClicked();
}
