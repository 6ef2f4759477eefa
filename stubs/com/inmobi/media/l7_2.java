// Stand-in for InMobi's com.inmobi.media.l7_2: its deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;

public class l7_2 {
    public static void a(l7_2 first, Context context) {
    }
    public static void a(l7_2 ad, android.content.Context context, String task, e7_2 callback) {}
}
