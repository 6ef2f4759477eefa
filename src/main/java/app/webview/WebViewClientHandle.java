package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.dispatch2.DispatchRunnable2;

/** A WebViewClient that reports its callbacks to the Flutter side through api. */
public class WebViewClientHandle extends WebViewClient {
    public final WebViewClientApi api;

    public WebViewClientHandle(WebViewClientApi api) {
        this.api = api;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Posted to the main looper so the report goes out on the main thread, whichever thread
        // calls this.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(this, view, errorCode, description, failingUrl));
    }
}
