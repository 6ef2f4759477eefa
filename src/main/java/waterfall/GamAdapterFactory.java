package waterfall;

import app.ads.gam.BannerAdAdapter;
import app.ads.gam.InterstitialAdAdapter;
import app.ads.gam.RewardedAdAdapter;

import events.EventSink;

import init.NetworkInitializer;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import mediation.AdRequestParams;
import mediation.BaseAdAdapter;

/**
 * Makes the GAM adapter of the format.
 */
public final class GamAdapterFactory implements AdFactory {
    @Override
    public BaseAdAdapter create(AdRequestParams request, NetworkInitializer params, AdsFormat format,
            Waterfall.Configuration.AdUnit unit, EventSink eventSink) {
        // Only banner, interstitial and rewarded get an adapter; any other format returns null.
        // Each adapter takes params before request, the reverse of create's order.
        switch (format) {
            case Banner:
                return new BannerAdAdapter(params, request, format, unit, eventSink);
            case Interstitial:
                return new InterstitialAdAdapter(params, request, format, unit, eventSink);
            case Rewarded:
                return new RewardedAdAdapter(params, request, format, unit, eventSink);
            default:
                return null;
        }
    }
}
