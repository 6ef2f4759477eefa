// Stand-in for AppLovin's com.applovin.impl.d1_2: its deferred calls do nothing here.
package com.applovin.impl;

import android.view.View;
import android.widget.FrameLayout;

public class d1_2 {
    public static void g(d1_2 target, View view, FrameLayout container) {
    }
}
