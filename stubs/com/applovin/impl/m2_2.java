// Stand-in for AppLovin's com.applovin.impl.m2_2: its deferred calls do nothing here.
package com.applovin.impl;

public class m2_2 {
    public static void e(m2_2 controller, android.app.Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) {}
}
