// Stand-in for Vungle's com.vungle.ads.internal.ImpressionTracker: its deferred calls do nothing here.
package com.vungle.ads.internal;

public class ImpressionTracker {
    public static boolean a(ImpressionTracker tracker) {
        return false;
    }
}
