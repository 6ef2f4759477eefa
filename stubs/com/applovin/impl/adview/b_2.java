// Stand-in for AppLovin's com.applovin.impl.adview.b_2: its deferred calls do nothing here.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class b_2 {
    public static boolean c(View view, MotionEvent event) {
        return false;
    }
}
