package ads.mediation;

import io.bidmachine.AdsFormat;

/**
 * Makes the ad object for one network of a placement, or null when the network can't serve the
 * format.
 */
public interface AdFactory {
    /**
     * Null is a normal result when the format is unsupported; callers must check for it.
     */
    AdObject create(AdManager manager, AdsFormat format, NetworkUnit network);
}
