package vastads;

/** Holds a VAST ad's player until it is released. */
public final class VastHolder {
    public Player player;

    public VastHolder(Player player) {
        this.player = player;
    }

    /** The VAST player; u releases it. */
    public interface Player {
        void u();
    }
}
