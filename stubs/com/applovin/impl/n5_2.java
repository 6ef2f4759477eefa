// Stand-in for AppLovin's com.applovin.impl.n5_2: its deferred calls do nothing here.
package com.applovin.impl;

public class n5_2 {
    public static void e(n5_2 target, b5_2 item, a5_2.a state) {
    }
}
