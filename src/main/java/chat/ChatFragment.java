package chat;

import android.webkit.WebView;

/** The web chat screen; its web view is set once the page is shown. */
public class ChatFragment {
    /**
     * Null until the page is shown, so callers cannot assume it is set.
     */
    public WebView webView;
}
