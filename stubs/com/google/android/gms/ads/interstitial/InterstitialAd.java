// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd; with no ad service here every show fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd extends FullScreenAd {
    protected InterstitialAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    public void show(Activity activity) {
        if (getFullScreenContentCallback() != null) {
            // Always reports failure, unlike the real show.
            getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(0, "No ad service"));
        }
    }
}
