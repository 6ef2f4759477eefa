package holder;

/**
 * Holds an ad.
 */
public final class AdHolder {
    public final Object ad;

    /**
     * The ad is fixed at construction and never replaced.
     */
    public AdHolder(Object ad) {
        this.ad = ad;
    }
}
