// Stand-in for Unity Ads' com.unity3d.ads.adplayer.AndroidWebViewContainer: insets pass through unchanged here.
package com.unity3d.ads.adplayer;

import android.view.View;
import app.dispatch4.WindowInsetsSnapshot;

public class AndroidWebViewContainer {
    public static WindowInsetsSnapshot b(AndroidWebViewContainer target, View view, WindowInsetsSnapshot insets) {
        return insets;
    }
}
