// Stand-in for AppLovin's com.applovin.impl.d2_2: its deferred calls do nothing here.
package com.applovin.impl;

import java.util.List;

public class d2_2 {
    public static void b(d2_2 target, c2_2 item, List<?> items) {
    }
    public static void a(d2_2 view, String code, c2_2 message, org.json.JSONObject data) {}
}
