// Stand-in for AppLovin's com.applovin.impl.q2_2: its deferred calls do nothing here.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public class q2_2 {
    public static void Q(MaxAdReviewListener listener, String value, MaxAd ad) {
    }
    public static void j(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView adView, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {}
}
