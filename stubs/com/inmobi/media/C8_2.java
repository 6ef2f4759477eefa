// Stand-in for InMobi's com.inmobi.media.C8_2: its deferred calls do nothing here.
package com.inmobi.media;

public class C8_2 {
    public static void a(String builder, C8_2 manager, org.json.JSONObject state, String type) {}
}
