package decoder;

/** A buffer of one sample; flags 4 marks the end of the stream. */
public class DecoderInputBuffer {
    /**
     * Holds 4 when this buffer marks the end of the stream.
     */
    public int flags;
}
