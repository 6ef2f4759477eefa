package report;

/** Builds an event; bit 1 of setFlags marks the timestamp as set. */
public final class EventBuilder {
    public String type;
    public long timestamp;
    public byte setFlags;
    public EventApp app;
    public Object device;
    public LogEntry log;
    public RolloutAssignments rollouts;

    public EventData build() {
        // A long can't be null, so bit 1 records that timestamp was set. Log and rollouts may stay
        // null.
        if (type == null || app == null || device == null || (setFlags & 1) == 0) {
            throw new IllegalStateException("Missing required properties of an event");
        }
        return new EventData(type, timestamp, app, device, log, rollouts);
    }
}
