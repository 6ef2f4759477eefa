package mediation;

import errors.AdError2;

/**
 * A show listener with every event: shown, failed, clicked, reward and closed.
 */
public interface DefaultShowListener extends ShowListener {
    /**
     * Every event is abstract, so an implementation must handle all five.
     */
    void onShown();

    void onShowFailed(AdError2 error);

    void onClicked();

    void onReward();

    void onClosed();
}
