// Stand-in for AppLovin's com.applovin.impl.z1: its deferred calls do nothing here.
package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

public class z1 {
    public static boolean H(View view, MotionEvent event) {
        return false;
    }
}
