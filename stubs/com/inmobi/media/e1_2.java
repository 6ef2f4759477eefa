// Stand-in for InMobi's com.inmobi.media.e1_2: its deferred calls do nothing here.
package com.inmobi.media;

import android.app.ApplicationExitInfo;

public class e1_2 {
    public static void a(e1_2 first, ApplicationExitInfo info) {
    }
}
