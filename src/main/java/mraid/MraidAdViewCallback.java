package mraid;

import actions.MediaAction;
import android.webkit.WebView;
import app.aderrors.AdError;

/** Hears what an MRAID ad view does. */
public interface MraidAdViewCallback {
    /**
     * Every method gets the MraidAdView that fired it, so one callback can serve several views.
     */
    void onLoaded(MraidAdView adView);

    /**
     * useCustomClose says whether the creative draws its own close control.
     */
    void onPageLoaded(MraidAdView adView, String url, WebView webView, boolean useCustomClose);

    void onLoadFailed(MraidAdView adView, AdError error);

    void onShown(MraidAdView adView);

    void onShowFailed(MraidAdView adView, AdError error);

    void onExpired(MraidAdView adView, AdError error);

    void onVisibilityChanged(MraidAdView adView, boolean visible);

    void onMediaAction(MraidAdView adView, MediaAction action);

    boolean isCloseOverridden(MraidAdView adView);

    void onOpenUrl(MraidAdView adView, String url);

    void onOpenInStore(MraidAdView adView, String url);

    void onOpenInApp(MraidAdView adView, String url);

    /**
     * Receives the web view and the requested orientation; the boolean result goes back to the
     * caller.
     */
    boolean onExpand(MraidAdView adView, MraidWebView webView, MraidOrientation orientation, boolean useCustomClose);

    void onResized(MraidAdView adView);

    void onOrientationChange(MraidAdView adView, MraidOrientation orientation);

    void onClose(MraidAdView adView);

    void onJsMessage(MraidAdView adView, String message);
}
