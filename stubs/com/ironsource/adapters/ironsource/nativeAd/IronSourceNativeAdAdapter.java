// Stand-in for IronSource's com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter: its deferred calls do nothing here.
package com.ironsource.adapters.ironsource.nativeAd;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, org.json.JSONObject config, com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener listener, String parameters) {}
}
