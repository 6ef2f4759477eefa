// Stand-in for InMobi's com.inmobi.media.Re: its deferred calls do nothing here.
package com.inmobi.media;

public class Re {
    public static void a(Re first, Object second) {
    }
}
