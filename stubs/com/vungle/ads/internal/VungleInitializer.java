// Stand-in for Vungle's com.vungle.ads.internal.VungleInitializer: its deferred calls do nothing here.
package com.vungle.ads.internal;

public class VungleInitializer {
    public static void a(VungleInitializer initializer, android.content.Context context, String appId, zc.InitializationError error) {}
}
