// Stand-in for InMobi's com.inmobi.media.Wa: its deferred calls do nothing here.
package com.inmobi.media;

public class Wa {
    public static void a(Wa first, Ja_2 second) {
    }
}
