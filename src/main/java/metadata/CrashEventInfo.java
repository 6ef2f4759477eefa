package metadata;

import java.util.Map;

/** What is recorded with one crash or non-fatal event: its session, time (s) and custom keys. */
public final class CrashEventInfo {
    public final String sessionId;
    public final long timestamp;
    public final Map<?, ?> eventKeys;

    /**
     * Keeps the map it is given, not a copy, so later changes to it show here.
     */
    public CrashEventInfo(String sessionId, long timestamp, Map<?, ?> eventKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.eventKeys = eventKeys;
    }
}
