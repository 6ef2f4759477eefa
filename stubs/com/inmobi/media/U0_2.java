// Stand-in for InMobi's com.inmobi.media.U0_2: its deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;
import org.json.JSONObject;

public class U0_2 {
    public static void a(Context context, U0_2 second) {
    }

    public static void a(U0_2 first, JSONObject json) {
    }

    public static void a(U0_2 first, xe second) {
    }
    public static void a(U0_2 target, common.Action action, common.Callback callback) {}
}
