package ads.mediation;

import core.AdError;

/**
 * Where a loaded ad sends its shown, show-failed and clicked events.
 */
public interface AdEventSink {
    /**
     * No return values, so a sink cannot refuse an event.
     */
    void notifyShown();

    void notifyShowFailed(AdError error);

    void notifyClicked();
}
