// Stand-in for InMobi's com.inmobi.media.Of: its deferred calls do nothing here.
package com.inmobi.media;

public class Of {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig config, Of cache, android.content.Context context) {}
}
