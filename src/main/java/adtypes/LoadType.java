package adtypes;

/** Whether an ad is loaded fully before it shows, or partly and completed while showing. */
public enum LoadType {
    /**
     * Matters if ordinals are stored: FullLoad is 0 and PartialLoad is 1.
     */
    FullLoad,
    PartialLoad
}
