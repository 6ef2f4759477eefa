// Stand-in for InMobi's com.inmobi.media.Ob_2: its deferred calls do nothing here.
package com.inmobi.media;

public class Ob_2 {
    public static void a(common.Callback loader, Ob_2 target) {
    }

    public static void b(common.Callback loader, Ob_2 target) {
    }
}
