package app.ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Posts a banner's paid event to its adapter as task type 3.
 */
public final class BannerPaidEventHandler implements OnPaidEventListener {
    public final BannerAdAdapter adapter;

    public BannerPaidEventHandler(BannerAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // The event is not handled here; the adapter's post decides when it runs.
        adapter.post(new AdEventTask(3, this, adValue));
    }
}
