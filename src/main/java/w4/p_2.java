package w4;

/** A player whose playback state holds the media metadata. */
public class p_2 {
    public final State b = new State();

    /** The playback state. */
    public static class State {
        public M_2 K;
    }
}
