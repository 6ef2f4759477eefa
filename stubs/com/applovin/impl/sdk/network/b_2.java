// Stand-in for AppLovin's com.applovin.impl.sdk.network.b_2: its deferred calls do nothing here.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 target, d_2 request, AppLovinPostbackListener listener) {
    }
}
