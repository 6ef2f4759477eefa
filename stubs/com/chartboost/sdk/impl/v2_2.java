// Stand-in for Chartboost's com.chartboost.sdk.impl.v2_2: its deferred calls do nothing here.
package com.chartboost.sdk.impl;

public class v2_2 {
    public static void a(v2_2 target, Object result) {
    }
}
