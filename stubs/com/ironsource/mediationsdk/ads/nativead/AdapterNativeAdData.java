// Stand-in for IronSource's com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData: a value handed between its calls.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
