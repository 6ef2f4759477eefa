// Stand-in for InMobi's com.inmobi.media.sb_2: its deferred calls do nothing here.
package com.inmobi.media;

public class sb_2 {
    public static void a(common.Action action, common.Callback callback) {
    }
}
