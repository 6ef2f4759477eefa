// Stand-in for IronSource's com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder: a value handed between its calls.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
