package chunk;

/** Index of the chunks of a stream: per chunk a duration, byte position, byte length and start time. */
public final class ChunkIndex {
    /** Chunk count. */
    public final long dataSize;
    public final long[] offsets;
    public final long[] positions;
    public final long[] lengths;
    public final long[] timesUs;

    /**
     * Arrays are kept as given and indexed by chunk. The count comes from timesUs, so the others
     * must match its length.
     */
    public ChunkIndex(long[] offsets, long[] positions, long[] lengths, long[] timesUs) {
        this.dataSize = timesUs.length;
        this.offsets = offsets;
        this.positions = positions;
        this.lengths = lengths;
        this.timesUs = timesUs;
    }
}
