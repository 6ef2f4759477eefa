// Stand-in for InMobi's com.inmobi.media.N9_2: its deferred calls do nothing here.
package com.inmobi.media;

public class N9_2 {
    public static void a(a9_2 first, d9_2 second) {
    }
}
