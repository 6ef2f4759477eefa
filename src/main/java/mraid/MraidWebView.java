package mraid;

import android.content.Context;
import android.webkit.WebView;

/** The web view that runs an MRAID creative. */
public class MraidWebView extends WebView {
    /**
     * Adds nothing to WebView; the constructor only passes the context through.
     */
    public MraidWebView(Context context) {
        super(context);
    }
}
