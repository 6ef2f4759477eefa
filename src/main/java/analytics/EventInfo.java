package analytics;

import mediasource.PeriodId;

/**
 * When and for which period an analytics event happened.
 */
public final class EventInfo {
    /**
     * Taken from SystemClock.elapsedRealtime, so it counts deep sleep and ignores wall-clock
     * changes.
     */
    public final long realtimeMs;
    public final PeriodId period;

    public EventInfo(long realtimeMs, PeriodId period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
