package callbacks;

import app.ads.gam.AdEventTask;
import app.ads.gam.BannerAdAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import mediation.AdLoadListener;

/**
 * Takes a banner's load outcome to the adapter's event handler (failure is AdEventTask 2).
 */
public final class BannerLoadCallback extends AdListener {
    public final Object adapter;
    public final Object listener;
    public final int type;

    public BannerLoadCallback(Object adapter, Object listener, int type) {
        this.adapter = adapter;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onAdLoaded() {
        // The adapter must be a BannerAdAdapter; the cast throws otherwise.
        BannerAdAdapter banner = (BannerAdAdapter) adapter;
        // The success goes to the listener through the adapter's post, with null as the error.
        banner.post(() -> ((AdLoadListener) listener).onLoaded(banner, null));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((BannerAdAdapter) adapter).post(new AdEventTask(2, this, error));
    }
}
