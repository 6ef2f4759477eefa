// Stand-in for InMobi's com.inmobi.media.f9_2: its deferred calls do nothing here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class f9_2 {
    public static void y(f9_2 target, AdMetaInfo info) {
    }

    public static void B(f9_2 target, AdMetaInfo info) {
    }
}
