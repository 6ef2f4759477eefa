// Stand-in for InMobi's com.inmobi.media.p0_2: its deferred calls do nothing here.
package com.inmobi.media;

import android.app.Activity;

public class p0_2 {
    public static void a(p0_2 ad, yc_2 view, long timestamp, boolean flag, dc_2 config) {
    }

    public static void a(p0_2 ad, Activity activity, long timestamp, boolean flag, dc_2 config) {
    }
}
