package gam;

import ads.mediation.AdShownCallback;
import ads.mediation.LogMessageSupplier;
import ads.mediation.NetworkUnit;
import ads.mediation.ShowableGamAd;
import ads.mediation.TaskCompletionLatch;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import common.ErrorReporter;

/**
 * A Google Ad Manager interstitial of one network; the network's name is its ad unit id.
 */
public class GamInterstitialAd extends ShowableGamAd {
    public AdManagerInterstitialAd interstitialAd;

    public GamInterstitialAd(NetworkUnit network) {
        super(network);
    }

    @Override
    public void load(Context context, TaskCompletionLatch latch) {
        ErrorReporter.report(reporter, new LogMessageSupplier(this, 4));
        AdManagerInterstitialAd.load(context, network.name, new AdManagerAdRequest.Builder().build(),
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd ad) {
                        // The ad is stored before state 3, so anything that sees the loaded state
                        // finds it.
                        interstitialAd = ad;
                        state = 3;
                        ErrorReporter.report(reporter, new LogMessageSupplier(GamInterstitialAd.this, 5));
                        latch.signal();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // State 1 marks failure. The latch is still signalled, so the loader's
                        // wait ends either way.
                        state = 1;
                        ErrorReporter.report(reporter, error.getMessage());
                        latch.signal();
                    }
                });
    }

    @Override
    public void show(Activity activity, AdShownCallback callback) {
        // Local copy: destroy clears the field, while this call keeps the ad it read.
        AdManagerInterstitialAd ad = interstitialAd;
        if (ad == null) {
            // Not loaded: show failure is reported to the callback instead of thrown.
            callback.notifyShowFailed(core.AdError.internalError("InternalGAM interstitial is not loaded"));
            return;
        }
        // The content callback is set before show, so the first events are not missed.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // onShown runs before the caller hears notifyShown.
                onShown();
                callback.notifyShown();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.notifyShowFailed(core.AdError.internalError(error.getMessage()));
            }

            @Override
            public void onAdClicked() {
                callback.notifyClicked();
            }
        });
        ad.show(activity);
    }

    @Override
    public void destroy(boolean wasShown) {
        AdManagerInterstitialAd ad = interstitialAd;
        if (ad != null) {
            // Detached first, so no full-screen events reach a destroyed ad.
            ad.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
        // The superclass destroy runs last, after the ad is released.
        super.destroy(wasShown);
    }
}
