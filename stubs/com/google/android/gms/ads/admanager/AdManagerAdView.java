// Stand-in for Google Mobile Ads com.google.android.gms.ads.admanager.AdManagerAdView: a banner's view; with no ad service here every load fails.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidEventListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (adListener != null) {
            // Every load fails at once; the real view loads asynchronously.
            adListener.onAdFailedToLoad(new LoadAdError(3, "No ad service"));
        }
    }

    public void destroy() {
        adListener = null;
        paidEventListener = null;
    }
}
