// Stand-in for InMobi's com.inmobi.media.u6_2: its deferred calls do nothing here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class u6_2 {
    public static void A(u6_2 target, AdMetaInfo info) {
    }

    public static void x(u6_2 target, AdMetaInfo info) {
    }

    public static void z(u6_2 target) {
    }

    public static void B(u6_2 target) {
    }

    public static void y(u6_2 target) {
    }
}
