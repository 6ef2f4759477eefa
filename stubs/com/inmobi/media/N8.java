// Stand-in for InMobi's com.inmobi.media.N8: its deferred calls do nothing here.
package com.inmobi.media;

public class N8 {
    public static void a(N8 target, T8_2 ad, android.view.ViewGroup parent) {}
}
