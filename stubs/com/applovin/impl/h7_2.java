// Stand-in for AppLovin's com.applovin.impl.h7_2: its deferred calls do nothing here.
package com.applovin.impl;

public class h7_2 {
    public static void b(com.applovin.impl.sdk.k sdk, String value, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
