// Stand-in for AppLovin's com.applovin.impl.mediation.ads.MaxFullscreenAdImpl: its deferred calls do nothing here.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.z2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void f(b_2 listener, MaxAd ad, boolean flag, z2_2 adapter, MaxError error) {
        }

        public static void a(b_2 listener, z2_2 adapter, MaxAd ad) {
        }

        public static void b(b_2 listener, String adUnitId, MaxError error) {
        }
    }
    public static void p(MaxFullscreenAdImpl ad, android.app.Activity activity, android.content.Context context, com.applovin.impl.i_2 window) {}
    public static void d(MaxFullscreenAdImpl ad, String id, String event, android.app.Activity activity) {}
}
