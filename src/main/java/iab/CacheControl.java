package iab;

/** How an ad's creative is loaded. */
public enum CacheControl {
    /**
     * Constants are listed in this order, and ordinal() follows it, so reordering them changes
     * every ordinal.
     */
    FullLoad,
    PartialLoad,
    Stream
}
