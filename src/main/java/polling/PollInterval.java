package polling;

/** A polling interval in ms: it starts at initial and grows by increment up to max. */
public final class PollInterval {
    public long initial;
    public long max;
    public long increment;

    public long next(long current) {
        return Math.min(max, current + increment);
    }
}
