package adview;

/**
 * Told whether an ad view's ad loaded.
 */
public interface AdViewListener {
    void onAdLoaded(AdView view);

    /**
     * The error is untyped; AdViewEventTask passes whatever value it was built with.
     */
    void onAdFailedToLoad(AdView view, Object error);
}
