// Stand-in for InMobi's com.inmobi.media.z2_2: its deferred calls do nothing here.
package com.inmobi.media;

import java.util.Map;

public class z2_2 {
    public static void a(String zone, Map params, boolean flag, F5_2 target, b2_2 callback) {
    }

    public static void a(String zone, boolean flag, F5_2 target, b2_2 callback) {
    }

    public static void b(String zone, boolean flag, F5_2 target, b2_2 callback) {
    }
}
