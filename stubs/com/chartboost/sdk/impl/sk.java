// Stand-in for Chartboost's com.chartboost.sdk.impl.sk: its deferred calls do nothing here.
package com.chartboost.sdk.impl;

public class sk {
    public static boolean j(sk target) {
        return false;
    }

    public interface b_2 {
        void a();
    }
}
