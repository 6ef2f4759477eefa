package waterfall;

import io.bidmachine.AdsFormat;

import java.util.ArrayList;
import java.util.List;

import mediation.BaseAdAdapter;

/**
 * The loaded adapters, by format.
 */
public final class AdCache {
    private final List<BaseAdAdapter> ads = new ArrayList<>();

    public synchronized void add(BaseAdAdapter ad) {
        ads.add(ad);
    }

    /** The format's ad with the highest unit price, or null. */
    public synchronized BaseAdAdapter getBest(AdsFormat format) {
        BaseAdAdapter best = null;
        for (BaseAdAdapter ad : ads) {
            // Only a strictly higher price replaces the best, so on a tie the earlier-added ad
            // wins.
            if (ad.adsFormat == format && (best == null || ad.adUnit.getPrice() > best.adUnit.getPrice())) {
                best = ad;
            }
        }
        return best;
    }

    /**
     * Nothing removes entries from the private list, so a format's count only grows.
     */
    public synchronized int count(AdsFormat format) {
        int count = 0;
        for (BaseAdAdapter ad : ads) {
            if (ad.adsFormat == format) {
                count++;
            }
        }
        return count;
    }
}
