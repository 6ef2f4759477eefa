package measurement;

/** Counts the measurement ticks of a shown ad. */
public class SessionProxy {
    /**
     * Starts at 0; each tick adds one.
     */
    public int ticks;

    public void tick() {
        ticks++;
    }
}
