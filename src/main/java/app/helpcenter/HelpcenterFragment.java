package app.helpcenter;

import android.view.View;
import android.webkit.WebView;

import com.helpshift.activities.HSMainActivity;

/** The help center screen: its page, the loading and error views, and the activity it sits in. */
public class HelpcenterFragment {
    public final HSMainActivity activity;
    public final WebView webView;
    public final View loadingView;
    public final View errorView;

    public HelpcenterFragment(HSMainActivity activity, WebView webView, View loadingView, View errorView) {
        this.activity = activity;
        this.webView = webView;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    /** The page has its data: it is shown. */
    public void onDataLoaded() {
        // Only the page is made visible; the loading and error views keep their state.
        webView.setVisibility(View.VISIBLE);
    }

    /** Loads the page again, with the loading view up and the error view hidden. */
    public void reload() {
        // The error view is hidden and the loading view shown before the reload starts, so a
        // previous error does not stay on screen during it.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        webView.reload();
    }

    public void evaluateJs(String script) {
        // The callback is null, so the script's result is discarded.
        webView.evaluateJavascript(script, null);
    }
}
