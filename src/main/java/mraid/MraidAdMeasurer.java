package mraid;

import android.webkit.WebView;
import app.aderrors.AdError;

/** Measures an MRAID ad; the measurement SDK hands it in. */
public interface MraidAdMeasurer {
    /**
     * Passes the ad's web view to the measurer.
     */
    void registerAdView(WebView webView);

    void onAdShown();

    void onAdClicked();

    void onError(AdError error);
}
