// Stand-in for InMobi's com.inmobi.media.N7_2: its deferred calls do nothing here.
package com.inmobi.media;

public class N7_2 {
    public static void a(f2_2 first, N7_2 second) {
    }
}
