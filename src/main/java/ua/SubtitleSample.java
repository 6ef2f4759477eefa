package ua;

/** A sample of encoded cues at a time in microseconds. */
public class SubtitleSample {
    public final long timeUs;
    /**
     * The array is kept as passed, so later changes to it show here.
     */
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
