package mediation;

import io.bidmachine.protobuf.Waterfall;

/**
 * What a network tells about a loaded ad: its estimated price (or null) and response info.
 */
public final class LoadResult {
    /**
     * Null when no price is known; check it before use.
     */
    public final Waterfall.Result.EstimatedPrice price;
    public final String responseInfo;

    public LoadResult(Waterfall.Result.EstimatedPrice price, String responseInfo) {
        this.price = price;
        this.responseInfo = responseInfo;
    }
}
