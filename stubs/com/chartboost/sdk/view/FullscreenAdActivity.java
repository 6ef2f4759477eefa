// Stand-in for Chartboost's com.chartboost.sdk.view.FullscreenAdActivity: its deferred calls do nothing here and insets pass through unchanged.
package com.chartboost.sdk.view;

import android.app.Activity;
import android.view.View;
import app.dispatch4.WindowInsetsSnapshot;
import com.chartboost.sdk.impl.l;

public class FullscreenAdActivity extends Activity {
    public static WindowInsetsSnapshot a(FullscreenAdActivity activity, View view, WindowInsetsSnapshot insets) {
        return insets;
    }

    public static void a(l target) {
    }
}
