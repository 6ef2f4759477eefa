package banner;

/**
 * Where a banner is in its life.
 */
public enum BannerState {
    /**
     * The constants are declared in life order, from creation to destruction.
     */
    CREATED,
    LOADING,
    LOADED,
    DESTROYED
}
