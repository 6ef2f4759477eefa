// Stand-in for InMobi's com.inmobi.media.Ib_2: its deferred calls do nothing here.
package com.inmobi.media;

public class Ib_2 {
    public static void a(common.Callback loader, Ob_2 target) {
    }

    public static void a(common.Callback loader, Hb_2 data) {
    }
}
