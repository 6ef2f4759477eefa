package analytics;

/**
 * The periods the player is playing and reading (reading runs ahead of playing).
 */
public final class PeriodQueue {
    /**
     * Volatile, so a thread reading either field sees the latest period that was set.
     */
    public volatile Object playing;
    public volatile Object reading;
}
