package extractors;

/** An extractor whose resources are released once. */
public interface TrackExtractor {
    /**
     * Frees what the extractor holds; per the type's contract, it is called once.
     */
    void release();
}
