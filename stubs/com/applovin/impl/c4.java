// Stand-in for AppLovin's com.applovin.impl.c4: its deferred calls do nothing here.
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class c4 {
    public static void g(c4 target, View view, List<?> items) {
    }

    public static void a(c4 target, String value, Runnable callback) {
    }
}
