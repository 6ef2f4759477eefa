package webad;

import media.AdAction;
import media.StatusMessage;

import sdk.SdkError;

import webclick.BrowserParams;

/**
 * Told a web ad's events.
 */
public interface WebAdListener {
    void onClose();

    void onShown();

    void onStatusMessage(StatusMessage message);

    /**
     * The three URL hooks share the same arguments: the view, the URL and how it should be opened.
     */
    void onClickUrl(WebAdView view, String url, BrowserParams browserParams);

    void openExternalUrl(WebAdView view, String url, BrowserParams browserParams);

    void openUrlFallback(WebAdView view, String url, BrowserParams browserParams);

    void openAdWithContext(WebAdView view, AdAction action);

    /**
     * Load, expiry and show failures arrive on separate callbacks, each with its own SdkError.
     */
    void onLoadFailed(SdkError error);

    void onExpired(SdkError error);

    void onBidResult(WebAdView view);

    void onShowFailed(SdkError error);
}
