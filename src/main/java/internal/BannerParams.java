package internal;

/**
 * A banner's settings; overrideCallbacks hands visibility reporting to the auction.
 */
public final class BannerParams {
    /**
     * Set once per banner and read only through getOverrideCallbacks.
     */
    private final boolean overrideCallbacks;

    public BannerParams(boolean overrideCallbacks) {
        this.overrideCallbacks = overrideCallbacks;
    }

    public boolean getOverrideCallbacks() {
        return overrideCallbacks;
    }
}
