package dispatch2;

/**
 * A handle on a player.
 */
public final class PlayerHandle {
    public final PlayerCore player;

    /**
     * Only refers to the player and holds no state of its own.
     */
    public PlayerHandle(PlayerCore player) {
        this.player = player;
    }
}
