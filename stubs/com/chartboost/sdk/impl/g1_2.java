// Stand-in for Chartboost's com.chartboost.sdk.impl.g1_2: its deferred calls do nothing here.
package com.chartboost.sdk.impl;

import android.media.MediaPlayer;

public class g1_2 {
    public static void a(g1_2 target, MediaPlayer player) {
    }

    public static boolean b(g1_2 target, MediaPlayer player, int what, int extra) {
        return false;
    }

    public static boolean a(g1_2 target, MediaPlayer player, int what, int extra) {
        return false;
    }
}
