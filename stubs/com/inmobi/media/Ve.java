// Stand-in for InMobi's com.inmobi.media.Ve: its deferred calls do nothing here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class Ve {
    public static void a(Ve first, AdMetaInfo info) {
    }

    public static void a(Ve first, String value) {
    }

    public static void a(Ve first, xe value) {
    }

    public static void a(Ve first, F1_2 value) {
    }

    public static void a(Ve first, byte[] value) {
    }
    public static void a(U0_2 target, Ve value, com.inmobi.ads.InMobiAdRequestStatus status) {}
}
