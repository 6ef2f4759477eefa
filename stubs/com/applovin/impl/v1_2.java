// Stand-in for AppLovin's com.applovin.impl.v1_2: its deferred calls do nothing here.
package com.applovin.impl;

public class v1_2 {
    public static void l(v1_2 target, b_2 item, q4_2 future) {
    }
}
