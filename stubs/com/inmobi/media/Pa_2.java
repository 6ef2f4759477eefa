// Stand-in for InMobi's com.inmobi.media.Pa_2: its deferred calls do nothing here.
package com.inmobi.media;

public class Pa_2 {
    public static void a(common.Callback callback, Pa_2 target, Ja_2 value) {}
}
