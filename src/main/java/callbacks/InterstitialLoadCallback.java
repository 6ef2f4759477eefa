package callbacks;

import app.ads.gam.AdEventTask;
import app.ads.gam.InterstitialAdAdapter;
import app.ads.gam.InterstitialPaidEventHandler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * Takes an interstitial's load outcome to the adapter's event handler (AdEventTask 5 and 4).
 */
public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final Object adapter;
    public final Object listener;
    public final int type;

    public InterstitialLoadCallback(Object adapter, Object listener, int type) {
        this.adapter = adapter;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        // The adapter must be an InterstitialAdAdapter; the cast throws otherwise.
        InterstitialAdAdapter interstitial = (InterstitialAdAdapter) adapter;
        // Stored before task 5 is posted, so its handler finds the ad on the adapter.
        interstitial.interstitialAd = ad;
        // Set at load, so this ad's paid events reach the adapter from the first showing.
        ad.setOnPaidEventListener(new InterstitialPaidEventHandler(interstitial));
        interstitial.post(new AdEventTask(5, this, ad));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((InterstitialAdAdapter) adapter).post(new AdEventTask(4, this, error));
    }
}
