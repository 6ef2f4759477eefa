package w4;

import com.google.android.exoplayer2.MediaMetadata;

/** A player whose playback state holds the media metadata. */
public class StatefulPlayer {
    public final State state = new State();

    /** The playback state. */
    public static class State {
        /**
         * Starts as null; the State object itself is final and never replaced.
         */
        public MediaMetadata mediaMetadata;
    }
}
