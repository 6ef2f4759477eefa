// Stand-in for InMobi's com.inmobi.media.v1_2: its deferred calls do nothing here.
package com.inmobi.media;

public class v1_2 {
    public static void b(k first, String value) {
    }
}
