// Stand-in for InMobi's com.inmobi.media.A8_2: an ad view helper whose deferred calls do nothing here.
package com.inmobi.media;

import android.view.ViewGroup;

public class A8_2 {
    public static void a(A8_2 owner, int index, ViewGroup container, ViewGroup parent, r8 g) {
    }

    public static void a(Object target, A8_2 owner) {
    }
}
