package ads.mediation;

import io.bidmachine.NetworkAdUnit;

/**
 * A reported failure to serve a network unit, with its code.
 */
public final class AdErrorEvent {
    public final NetworkAdUnit unit;
    public final int code;

    public AdErrorEvent(NetworkAdUnit unit, int code) {
        this.unit = unit;
        this.code = code;
    }

    @Override
    public String toString() {
        // For example, unit X with code 3 gives "AdErrorEvent(X, 3)".
        return "AdErrorEvent(" + unit + ", " + code + ")";
    }
}
