package x4;

import com.google.android.exoplayer2.video.VideoSize;

/** Collects playback statistics from player events. */
public class g_2 {
    public VideoSize n;
    public int v;
    public long x;
    public long y;
}
