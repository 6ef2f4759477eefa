// Stand-in for Unity Ads' com.unity3d.services.core.webview.WebView: insets pass through unchanged here.
package com.unity3d.services.core.webview;

import android.view.View;
import app.dispatch4.WindowInsetsSnapshot;

public class WebView {
    public static WindowInsetsSnapshot a(WebView target, View view, WindowInsetsSnapshot insets) {
        return insets;
    }
}
