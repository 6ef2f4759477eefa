// Stand-in for InMobi's com.inmobi.media.K6_2: its deferred calls do nothing here.
package com.inmobi.media;

public class K6_2 {
    public static void a(K6_2 target) {
    }

    public static void b(K6_2 target) {
    }

    public static void a(K6_2 target, h2_2 value) {
    }
}
