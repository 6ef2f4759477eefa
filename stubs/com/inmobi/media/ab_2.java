// Stand-in for InMobi's com.inmobi.media.ab_2: its deferred calls do nothing here.
package com.inmobi.media;

import kotlin.jvm.internal.Ref;

public class ab_2 {
    public static void a(Ref.ObjectRef<?> delegate, ab_2 owner, int copyResult) {
    }
}
