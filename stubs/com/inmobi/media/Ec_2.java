// Stand-in for InMobi's com.inmobi.media.Ec_2: its deferred calls do nothing here.
package com.inmobi.media;

public class Ec_2 {
    public static void a(Sf sf, Wc_2 wc, Fc_2 fc, yc_2 yc) {
    }

    public static void b(Sf sf, Wc_2 wc, Fc_2 fc, yc_2 yc) {
    }
}
