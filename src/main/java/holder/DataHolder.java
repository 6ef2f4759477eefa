package holder;

/** Holds the capture processor. */
public final class DataHolder {
    /**
     * Mutable, untyped and null until set, so readers cast it.
     */
    public Object captureProcessor;
}
