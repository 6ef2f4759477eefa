// Stand-in for InMobi's com.inmobi.media.a4: its deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import java.util.LinkedHashMap;

public class a4 {
    public static void b(WindowInsets insets, Context context) {
    }

    public static void a(LinkedHashMap map, Context context) {
    }

    public static void a(int value, Context context) {
    }
}
