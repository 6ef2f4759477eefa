package segment;

/** A byte range of a segment, relative to reference when it is set. */
public final class SeekPoints {
    /**
     * When null, start is not relative to any reference.
     */
    public final String reference;
    public final long start;
    public final long length;

    public SeekPoints(String reference, long start, long length) {
        this.reference = reference;
        this.start = start;
        this.length = length;
    }
}
