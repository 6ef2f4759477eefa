/*
 * Receives GAM paid events for a rewarded ad and posts each one to its adapter as a type-1
 * AdEventTask, which reports the revenue.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventListener implements OnPaidEventListener {
    public final RewardedAdAdapter adapter;

    public PaidEventListener(RewardedAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        adapter.post(new AdEventTask(1, this, adValue));
    }
}
