// Stand-in for InMobi's com.inmobi.media.Rc_2: its deferred calls do nothing here.
package com.inmobi.media;

public class Rc_2 {
    public static void a(Rc_2 first, Sc_2 second) {
    }
}
