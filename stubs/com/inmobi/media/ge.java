// Stand-in for InMobi's com.inmobi.media.ge: its deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

public class ge {
    public static void a(Intent intent, Context context) {
    }
}
