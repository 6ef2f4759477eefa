package mediation;

import errors.AdError2;

/**
 * Told when an adapter's ad loads or fails to.
 */
public interface AdLoadListener {
    /**
     * Gets the adapter's ad together with what the network reported.
     */
    void onLoaded(InternalAd ad, LoadResult result);

    void onLoadFailed(InternalAd ad, AdError2 error);
}
