/*
 * Wraps a GAM RewardedAd for the mediation layer. load starts RewardedAd.load with a request built
 * from the ad unit and a rewarded load callback, show displays the held ad or reports a show
 * failure, and destroy detaches the callbacks and drops the ad.
 */
package app.ads.gam;

import init.NetworkInitializer;

import mediation.AdLoadListener;
import mediation.AdRequestParams;
import mediation.BaseAdAdapter;
import mediation.DefaultShowListener;
import mediation.ShowListener;

import errors.AdError2;

import events.EventSink;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class RewardedAdAdapter extends BaseAdAdapter {
    /**
     * Holds the loaded ad; show succeeds only while it is non-null, and destroy sets it back to
     * null.
     */
    public RewardedAd rewardedAd;

    public RewardedAdAdapter(NetworkInitializer networkInitialize, AdRequestParams adRequest, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, EventSink eventSink) {
        super(networkInitialize, adRequest, adsFormat, adUnit, eventSink);
    }

    @Override
    public final void destroy() {
        // The callbacks are cleared before the reference is dropped, and a second destroy finds
        // null and does nothing.
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            this.rewardedAd.setOnPaidEventListener(null);
            this.rewardedAd = null;
        }
    }

    @Override
    public final void load(Context context, AdLoadListener listener) {
        Waterfall.Configuration.AdUnit adUnit = this.adUnit;
        // Load completes asynchronously through the callback, which receives this adapter, the
        // listener and the code 3.
        RewardedAd.load(context, adUnit.getAdUnitId(), GamAdUtils.createAdRequest(adUnit), new callbacks.RewardedLoadCallback(this, listener, 3));
    }

    @Override
    public final void show(Activity activity, ShowListener showListener) {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new ContentCallback(showListener, 0));
            this.rewardedAd.show(activity, new rewards.RewardListener(6));
        } else {
            // With no ad held, the failure goes to the listener, which must be a
            // DefaultShowListener or the cast throws.
            AdError2 e = AdError2.fromMessage("Internal GAM rewarded object is null or not loaded");
            ((DefaultShowListener) showListener).onShowFailed(e);
        }
    }
}
