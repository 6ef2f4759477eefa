// Stand-in for InMobi's com.inmobi.ads.InMobiBanner: a banner whose state its SDK sets.
package com.inmobi.ads;

import banner.BannerState;

public class InMobiBanner {
    public volatile BannerState state = BannerState.CREATED;

    public static void a(InMobiBanner banner, BannerState state) {
        banner.state = state;
    }
}
