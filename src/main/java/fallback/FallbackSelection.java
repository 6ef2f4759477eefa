package fallback;

/** Which kind of fallback to take and how long to exclude the failed one. */
public final class FallbackSelection {
    public final int type;
    public final long exclusionDurationMs;

    /**
     * Neither value is checked here; the duration is taken as milliseconds.
     */
    public FallbackSelection(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
