package ads.mediation;

import io.bidmachine.AdsFormat;

import java.util.List;

/**
 * A placement: its ad format and the networks to try, in order.
 */
public final class AdPlacement {
    public final AdsFormat format;
    /**
     * List order is the try order; the list is held as given, not copied.
     */
    public final List<NetworkUnit> networks;

    public AdPlacement(AdsFormat format, List<NetworkUnit> networks) {
        this.format = format;
        this.networks = networks;
    }
}
