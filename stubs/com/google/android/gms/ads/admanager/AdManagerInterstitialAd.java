// Stand-in for Google Mobile Ads com.google.android.gms.ads.admanager.AdManagerInterstitialAd; with no ad service here every load fails.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    public AdManagerInterstitialAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback callback) {
        // Fails at once; the SDK loads asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad service"));
    }
}
