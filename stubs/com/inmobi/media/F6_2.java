// Stand-in for InMobi's obfuscated com.inmobi.media.F6_2: keeps the value it is handed.
package com.inmobi.media;

public class F6_2 {
    public volatile m9_2 value;

    public static void a(F6_2 owner, m9_2 value) {
        owner.value = value;
    }
}
