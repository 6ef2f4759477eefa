// Stand-in for InMobi's com.inmobi.media.G1_2: its deferred calls do nothing here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;

public class G1_2 {
    public static void a(G1_2 target, AdMetaInfo info) {
    }

    public static void b(G1_2 target, AdMetaInfo info) {
    }

    public static void a(G1_2 target, InMobiAudio audio) {
    }
}
