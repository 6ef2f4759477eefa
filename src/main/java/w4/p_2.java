package w4;

import com.google.android.exoplayer2.MediaMetadata;

/** A player whose playback state holds the media metadata. */
public class p_2 {
    public final State b = new State();

    /** The playback state. */
    public static class State {
        public MediaMetadata K;
    }
}
