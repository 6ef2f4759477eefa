// Stand-in for InMobi's com.inmobi.media.D3_2: its deferred calls do nothing here.
package com.inmobi.media;

public class D3_2 {
    public static boolean a(D3_2 target) {
        return false;
    }
}
