// Stand-in for InMobi's com.inmobi.media.Y5_2: the error reporter.
package com.inmobi.media;

import android.util.Log;

public class Y5_2 {
    public static final Y5_2 d = new Y5_2();

    /** Takes an error report; the SDK would send it on, here it is only logged. */
    public void a(C5_2 event) {
        Log.w("Y5", event.type, event.error);
    }
}
