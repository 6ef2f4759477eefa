package app.ads.gam;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import errors.AdError2;

import events.EventSink;

import init.NetworkInitializer;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import mediation.AdLoadListener;
import mediation.AdRequestParams;
import mediation.BaseAdAdapter;
import mediation.DefaultShowListener;
import mediation.ShowListener;

/**
 * A GAM interstitial of one waterfall ad unit.
 */
public final class InterstitialAdAdapter extends BaseAdAdapter {
    public AdManagerInterstitialAd interstitialAd;

    public InterstitialAdAdapter(NetworkInitializer networkInitialize, AdRequestParams adRequest, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, EventSink eventSink) {
        super(networkInitialize, adRequest, adsFormat, adUnit, eventSink);
    }

    @Override
    public void load(Context context, AdLoadListener listener) {
        // Load results reach the listener through the interstitial callback, kind 3.
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), GamAdUtils.createAdRequest(adUnit),
                new callbacks.InterstitialLoadCallback(this, listener, 3));
    }

    @Override
    public void show(Activity activity, ShowListener showListener) {
        // Read once into a local, so a destroy in between cannot null it between the check and the
        // use.
        AdManagerInterstitialAd ad = interstitialAd;
        // Without a loaded ad, the listener gets a show failure instead of silence.
        if (ad != null) {
            // The callback is set before show, so the shown event is not missed.
            ad.setFullScreenContentCallback(new ContentCallback(showListener, 1));
            ad.show(activity);
        } else {
            ((DefaultShowListener) showListener).onShowFailed(
                    AdError2.fromMessage("Internal GAM interstitial object is null or not loaded"));
        }
    }

    @Override
    public void destroy() {
        AdManagerInterstitialAd ad = interstitialAd;
        if (ad != null) {
            // Listeners are cleared so the dropped ad no longer calls into this adapter.
            ad.setFullScreenContentCallback(null);
            ad.setOnPaidEventListener(null);
            interstitialAd = null;
        }
    }
}
