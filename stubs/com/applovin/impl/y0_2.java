// Stand-in for AppLovin's com.applovin.impl.y0_2: its deferred calls do nothing here.
package com.applovin.impl;

import android.app.Activity;

public class y0_2 {
    public static void b(y0_2 target, u0_2 item, Activity activity) {
    }
}
