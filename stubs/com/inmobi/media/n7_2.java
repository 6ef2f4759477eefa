// Stand-in for InMobi's com.inmobi.media.n7_2: its logger.
package com.inmobi.media;

import android.util.Log;

public class n7_2 {
    /** Writes the message to the log; the level byte is not mapped here. */
    public static void a(byte level, String tag, String message) {
        Log.w(tag, message);
    }
}
