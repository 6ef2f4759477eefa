// Stand-in for InMobi's com.inmobi.media.t2_2: its deferred calls do nothing here.
package com.inmobi.media;

import android.os.Handler;

public class t2_2 {
    public static void a(n2_2 owner, t2_2 ad, Handler handler) {
    }
}
