package gam;

import ads.mediation.AdFactory;
import ads.mediation.AdManager;
import ads.mediation.AdObject;
import ads.mediation.NetworkUnit;

import io.bidmachine.AdsFormat;

/**
 * Makes Google Ad Manager banners and interstitials; other formats get none.
 */
public final class GamAdFactory implements AdFactory {
    @Override
    public AdObject create(AdManager manager, AdsFormat format, NetworkUnit network) {
        switch (format) {
            case Banner:
                // Kind 0 marks a banner.
                return new GamAd(network, 0);
            case Interstitial:
                return new GamInterstitialAd(network);
            // Formats other than banner and interstitial give null, so callers must handle having
            // no ad.
            default:
                return null;
        }
    }
}
