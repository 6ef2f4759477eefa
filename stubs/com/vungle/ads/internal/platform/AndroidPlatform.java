// Stand-in for Vungle's com.vungle.ads.internal.platform.AndroidPlatform: its deferred calls do nothing here.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class AndroidPlatform {
    public static void a(AndroidPlatform platform, AppSetIdInfo info) {
    }
}
