// Stand-in for InMobi's com.inmobi.media.P6: its deferred calls do nothing here.
package com.inmobi.media;

import java.util.LinkedHashMap;

public class P6 {
    public static void a(LinkedHashMap map, L6_2 second) {
    }
}
