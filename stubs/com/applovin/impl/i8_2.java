// Stand-in for AppLovin's com.applovin.impl.i8_2: its deferred calls do nothing here.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class i8_2 {
    public static void d(i8_2 target, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
    }
}
