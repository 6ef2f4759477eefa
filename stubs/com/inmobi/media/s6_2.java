// Stand-in for InMobi's com.inmobi.media.s6_2: its deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;

public class s6_2 {
    public static void b(s6_2 target) {
    }

    public static void c(s6_2 target) {
    }

    public static void d(s6_2 target) {
    }

    public static void e(s6_2 target) {
    }

    public static void a(s6_2 target, yc_2 view, Context context) {
    }

    public static void a(s6_2 target, H0_2 entry, Context context) {
    }
}
