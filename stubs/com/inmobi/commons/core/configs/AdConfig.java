// Stand-in for InMobi's com.inmobi.commons.core.configs.AdConfig: a value handed between its calls.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {}
}
