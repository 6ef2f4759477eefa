// Stand-in for InMobi's com.inmobi.media.C2_2: its deferred calls do nothing here.
package com.inmobi.media;

public class C2_2 {
    public static void a(C2_2 target, android.view.ViewGroup parent, ag view) {}
}
