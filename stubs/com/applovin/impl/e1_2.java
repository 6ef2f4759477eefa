// Stand-in for AppLovin's com.applovin.impl.e1_2: its deferred calls do nothing here.
package com.applovin.impl;

import androidx.browser.customtabs.u_2;
import java.util.List;

public class e1_2 {
    public static void b(e1_2 target, com.applovin.impl.sdk.ad.b_2 ad, u_2 customTabs) {
    }

    public static void a(e1_2 target, List<?> items, u_2 customTabs) {
    }
    public static void c(e1_2 loader, com.applovin.impl.adview.a request, android.app.Activity activity, String contentType) {}
}
