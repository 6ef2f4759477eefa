package mediation;

/**
 * An adapter's ad as the waterfall sees it.
 */
public interface InternalAd {
    /**
     * Each call replaces the earlier result.
     */
    void setLoadResult(LoadResult result);
}
