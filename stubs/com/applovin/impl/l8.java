// Stand-in for AppLovin's com.applovin.impl.l8: its deferred calls do nothing here.
package com.applovin.impl;

import android.webkit.WebView;

public class l8 {
    public static void d(WebView webView, String value, q4_2 future) {
    }
}
