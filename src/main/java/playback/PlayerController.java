package playback;

/**
 * Controls the players of a playlist.
 */
public final class PlayerController {
    /**
     * One pool per controller, created with it and never replaced.
     */
    public final PlayerPool pool = new PlayerPool();
}
