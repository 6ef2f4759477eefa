package bridge;

import dispatch2.PlayerHandle;

/**
 * Video renderer events of one player.
 */
public final class VideoListener {
    /**
     * The player whose renderer events this listener stands for.
     */
    public final PlayerHandle handle;

    public VideoListener(PlayerHandle handle) {
        this.handle = handle;
    }
}
