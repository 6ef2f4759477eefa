package report;

/** A crash or non-fatal event as it is written to the report files. */
public class EventReport {
    public final String type;
    public final long timestamp;
    public final EventApp app;
    public final Object device;
    public final LogEntry log;
    public final RolloutAssignments rollouts;

    /**
     * The fields are final, but app, device, log and rollouts are shared with the caller, not
     * copied.
     */
    public EventReport(String type, long timestamp, EventApp app, Object device, LogEntry log, RolloutAssignments rollouts) {
        this.type = type;
        this.timestamp = timestamp;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }
}
