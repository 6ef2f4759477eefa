package app.ads.gam;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdView;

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
 * A GAM banner of one waterfall ad unit.
 */
public final class BannerAdAdapter extends BaseAdAdapter {
    public AdManagerAdView adView;

    public BannerAdAdapter(NetworkInitializer networkInitialize, AdRequestParams adRequest, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, EventSink eventSink) {
        super(networkInitialize, adRequest, adsFormat, adUnit, eventSink);
    }

    @Override
    public void load(Context context, AdLoadListener listener) {
        // Each load makes a new view for this ad unit.
        adView = new AdManagerAdView(context);
        adView.setAdUnitId(adUnit.getAdUnitId());
        // Load results reach the listener through the banner callback, kind 3.
        adView.setAdListener(new callbacks.BannerLoadCallback(this, listener, 3));
        // Paid events are posted to this adapter as task type 3.
        adView.setOnPaidEventListener(new BannerPaidEventHandler(this));
        // The request is built from the ad unit's own settings.
        adView.loadAd(GamAdUtils.createAdRequest(adUnit));
    }

    /** A banner is shown by placing its view; showing only reports it. */
    @Override
    public void show(Activity activity, ShowListener showListener) {
        ((DefaultShowListener) showListener).onShown();
    }

    @Override
    public void destroy() {
        AdManagerAdView view = adView;
        // Destroy before load, or a second destroy, finds null and does nothing.
        if (view != null) {
            view.destroy();
            // Cleared so a later destroy does nothing.
            adView = null;
        }
    }
}
