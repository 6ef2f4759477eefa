// Stand-in for InMobi's com.inmobi.media.C0_2: its deferred calls do nothing here.
package com.inmobi.media;

public class C0_2 {
    public static void a(D0_2 target, byte value) {
    }
}
