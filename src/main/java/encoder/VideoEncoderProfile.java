package encoder;

import android.util.Range;

/** What a video encoder supports: its bitrate range. */
public final class VideoEncoderProfile {
    /**
     * Range bounds are inclusive, so both ends are valid bitrates.
     */
    public final Range<Integer> bitrateRange;

    public VideoEncoderProfile(Range<Integer> bitrateRange) {
        this.bitrateRange = bitrateRange;
    }
}
