package extractor;

/** An extractor whose resources are released once. */
public interface StreamExtractor {
    /**
     * Frees what the extractor holds; per the type's contract, it is called once.
     */
    void release();
}
