package app.clicks;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;

/** An ad's web view: whether a page load started, the URL to load on click, the pending click check. */
public class ClickTargetView extends WebView {
    /**
     * Atomic, so another thread can read whether a load has started.
     */
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
    public volatile String pendingUrl;
    public Runnable pendingDispatch;

    public ClickTargetView(Context context) {
        super(context);
    }

    /** Loads the URL; the callback, if any, is told about the load by the caller's page client. */
    public void loadUrl(String url, Object callback) {
        // The flag is set before the load call, so it is already true when loading begins.
        loadStarted.set(true);
        loadUrl(url);
    }
}
