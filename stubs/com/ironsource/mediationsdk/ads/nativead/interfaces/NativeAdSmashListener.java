// Stand-in for IronSource's com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener: a listener handed between its calls.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
