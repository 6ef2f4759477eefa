package camera;

/** A dynamic range: its encoding and bit depth. */
public final class DynamicRangeValue {
    /**
     * Encoding codes; the constructor takes any int without checking it against these.
     */
    public static final int ENCODING_HLG = 3;
    public static final int ENCODING_HDR10 = 4;
    public static final int ENCODING_HDR10_PLUS = 5;
    public static final int ENCODING_DOLBY_VISION = 6;

    public final int encoding;
    public final int bitDepth;

    public DynamicRangeValue(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRangeValue && ((DynamicRangeValue) o).encoding == encoding
                && ((DynamicRangeValue) o).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal encoding and bit depth give equal hashes.
        return encoding * 31 + bitDepth;
    }
}
