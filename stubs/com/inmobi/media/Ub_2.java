// Stand-in for InMobi's com.inmobi.media.Ub_2: its deferred calls do nothing here.
package com.inmobi.media;

public class Ub_2 {
    public static void a(Ub_2 target, g7_2 value, org.json.JSONObject json) {}
}
