package mraid;

/** Where an MRAID ad is placed. */
public enum PlacementType {
    INLINE,
    INTERSTITIAL;

    /**
     * Only INTERSTITIAL counts; INLINE, the MraidView default, does not.
     */
    public boolean isInterstitial() {
        return this == INTERSTITIAL;
    }
}
