package app.clicks;

import android.webkit.WebView;

/** Runs scripts in an ad's page. */
public class JsEvaluator {
    public final WebView webView;

    public JsEvaluator(WebView webView) {
        this.webView = webView;
    }

    public void evaluateScript(String script) {
        // The script's result is ignored, since no callback is passed.
        webView.evaluateJavascript(script, null);
    }
}
