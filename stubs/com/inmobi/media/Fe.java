// Stand-in for InMobi's com.inmobi.media.Fe: its deferred calls do nothing here.
package com.inmobi.media;

public class Fe {
    public static void a(Fe target, byte value) {
    }
}
