// Stand-in for AppLovin's com.applovin.impl.q1_2: its deferred calls do nothing here.
package com.applovin.impl;

public class q1_2 {
    public static void e(q1_2 instance, String message, String payload, Throwable throwable) {}
}
