// Stand-in for InMobi's com.inmobi.media.L0_2: its deferred calls do nothing here.
package com.inmobi.media;

public class L0_2 {
    public static void a(z8 first, U0_2 second) {
    }
}
