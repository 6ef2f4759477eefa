package A4;

/** The counters of a decoder. */
public class DecoderCounters {
    /**
     * Both counters start at zero and are written directly by callers; this class enforces no rule
     * on them.
     */
    public int f;
    public int h;
}
