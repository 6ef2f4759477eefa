package x4;

import com.google.android.exoplayer2.video.VideoSize;

/** Collects playback statistics from player events. */
public class PlaybackMetricsListener {
    /**
     * Starts as null, and the numeric fields start at 0.
     */
    public VideoSize videoSize;
    public int v;
    public long x;
    public long y;
}
