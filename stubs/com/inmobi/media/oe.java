// Stand-in for InMobi's com.inmobi.media.oe: its deferred calls do nothing here.
package com.inmobi.media;

import java.util.Map;

public class oe {
    public static void c(String url, Map<String, String> params, se callback) {
    }
}
