// Stand-in for Google Mobile Ads com.google.android.gms.ads.rewarded.RewardedAd; with no ad service here every load and show fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class RewardedAd extends FullScreenAd {
    public RewardedAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        // Fails at once; the SDK loads asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad service"));
    }

    /**
     * Ignores the reward listener.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (getFullScreenContentCallback() != null) {
            getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(0, "No ad service"));
        }
    }
}
