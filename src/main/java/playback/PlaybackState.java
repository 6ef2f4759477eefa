package playback;

/**
 * A playback controller's current state.
 */
public final class PlaybackState {
    /**
     * Volatile so a change on one thread is seen by readers on others.
     */
    public volatile boolean playing;
}
