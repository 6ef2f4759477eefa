// Stand-in for InMobi's com.inmobi.media.Sa_2: its deferred calls do nothing here.
package com.inmobi.media;

public class Sa_2 {
    public static void a(Sa_2 first, String second) {
    }
}
