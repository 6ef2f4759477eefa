// Stand-in for InMobi's com.inmobi.media.ab_2: its deferred calls do nothing here.
package com.inmobi.media;

import kotlin.jvm.internal.w_2;

public class ab_2 {
    public static void a(w_2 delegate, ab_2 owner, int copyResult) {
    }
}
