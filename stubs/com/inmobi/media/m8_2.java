// Stand-in for InMobi's com.inmobi.media.m8_2: its deferred calls do nothing here.
package com.inmobi.media;

public class m8_2 {
    public static void a(m8_2 first, wf second) {
    }
}
