// Stand-in for InMobi's com.inmobi.media.s_2: its deferred calls do nothing here.
package com.inmobi.media;

public class s_2 {
    public static void d(F5_2 session, cc_2 event) {
    }

    public static void b(F5_2 session, cc_2 event) {
    }
}
