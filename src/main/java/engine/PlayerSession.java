package engine;

import androidx.media3.common.MediaMetadata;

/** A player session whose player is read when an event is sent. */
public class PlayerSession {
    public final Player player;

    public PlayerSession(Player player) {
        this.player = player;
    }

    /** The state of the player that events read. */
    public static class Player {
        /**
         * May be null until set; events read it when they are sent.
         */
        public MediaMetadata mediaMetadata;
    }
}
