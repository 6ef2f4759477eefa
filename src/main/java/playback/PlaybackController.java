package playback;

/**
 * Controls one playback and holds its state.
 */
public final class PlaybackController {
    /**
     * Final and created with the controller, so the state object is never replaced.
     */
    public final PlaybackState state = new PlaybackState();
}
