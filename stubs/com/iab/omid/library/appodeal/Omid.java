// Stand-in for OMID's Omid entry point: activation state only, nothing is measured.
package com.iab.omid.library.appodeal;

import android.content.Context;

public final class Omid {
    private static volatile boolean active;

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context context) {
        active = true;
    }

    public static void updateLastActivity() {
    }
}
