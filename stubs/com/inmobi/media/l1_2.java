// Stand-in for InMobi's com.inmobi.media.l1_2: its deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;

public class l1_2 {
    public static void a(Context context, l1_2 second) {
    }
}
