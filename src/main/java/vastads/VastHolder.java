package vastads;

/** Holds a VAST ad's player until it is released. */
public final class VastHolder {
    /**
     * Not final, so it can be replaced or set to null.
     */
    public Player player;

    public VastHolder(Player player) {
        this.player = player;
    }

    /** The VAST player. */
    public interface Player {
        void release();
    }
}
