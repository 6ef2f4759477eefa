// Stand-in for the ad SDK's obfuscated string helper (e_2): a builder started with three parts.
package com.mbridge.msdk.video.bt.component;

public final class e_2 {
    public static StringBuilder m(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
