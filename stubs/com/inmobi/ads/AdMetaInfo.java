// Stand-in for InMobi's com.inmobi.ads.AdMetaInfo: a value handed between its calls.
package com.inmobi.ads;

public class AdMetaInfo {
}
