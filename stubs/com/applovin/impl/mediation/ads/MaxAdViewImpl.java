// Stand-in for AppLovin's com.applovin.impl.mediation.ads.MaxAdViewImpl: its deferred calls do nothing here.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void l(MaxAdViewImpl view, com.applovin.impl.mediation.ads.a.a_2 listener, com.applovin.impl.i_2 ad) {
    }
}
