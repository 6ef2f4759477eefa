package app.dispatch;

/** A video dynamic range: its encoding and bit depth. */
public final class DynamicRangeInfo {
    public final int encoding;
    public final int bitDepth;

    /**
     * Holds the values as given; nothing checks encoding or bit depth.
     */
    public DynamicRangeInfo(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
