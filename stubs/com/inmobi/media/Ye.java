// Stand-in for InMobi's com.inmobi.media.Ye: its deferred calls do nothing here.
package com.inmobi.media;

public class Ye {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface listener, org.json.JSONObject ids, Error error) {}
}
