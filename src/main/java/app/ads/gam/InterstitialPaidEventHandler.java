package app.ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Posts an interstitial's paid event to its adapter as task type 6.
 */
public final class InterstitialPaidEventHandler implements OnPaidEventListener {
    public final InterstitialAdAdapter adapter;

    public InterstitialPaidEventHandler(InterstitialAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Uses task type 6, where the banner handler uses 3.
        adapter.post(new AdEventTask(6, this, adValue));
    }
}
