// Stand-in for InMobi's com.inmobi.media.L7_2: its deferred calls do nothing here.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class L7_2 {
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
