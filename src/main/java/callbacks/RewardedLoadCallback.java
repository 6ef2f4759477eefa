package callbacks;

import app.ads.gam.AdEventTask;
import app.ads.gam.PaidEventListener;
import app.ads.gam.RewardedAdAdapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Takes a rewarded ad's load outcome to the adapter's event handler (AdEventTask 0 and 8).
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Object adapter;
    public final Object listener;
    public final int type;

    public RewardedLoadCallback(Object adapter, Object listener, int type) {
        this.adapter = adapter;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // The adapter must be a RewardedAdAdapter; the cast throws otherwise.
        RewardedAdAdapter rewarded = (RewardedAdAdapter) adapter;
        // Stored before task 0 is posted, so its handler finds the ad on the adapter.
        rewarded.rewardedAd = ad;
        // Set at load, so this ad's paid events reach the adapter from the first showing.
        ad.setOnPaidEventListener(new PaidEventListener(rewarded));
        rewarded.post(new AdEventTask(0, this, ad));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((RewardedAdAdapter) adapter).post(new AdEventTask(8, this, error));
    }
}
