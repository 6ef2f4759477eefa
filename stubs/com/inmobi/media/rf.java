// Stand-in for InMobi's com.inmobi.media.rf: its deferred calls do nothing here.
package com.inmobi.media;

public class rf {
    public static void b(com.inmobi.media.h_2 adapter, com.inmobi.commons.core.configs.AdConfig config, sf image, F5_2 quality) {}
}
