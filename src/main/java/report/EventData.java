package report;

/** A built event, which can be copied into a builder to change parts of it. */
public class EventData extends EventReport {
    public EventData(String type, long timestamp, EventApp app, Object device, LogEntry log, RolloutAssignments rollouts) {
        super(type, timestamp, app, device, log, rollouts);
    }

    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.type = type;
        builder.timestamp = timestamp;
        // The copy already has a timestamp, so bit 1 is set and build passes without setting it
        // again.
        builder.setFlags = 1;
        builder.app = app;
        builder.device = device;
        builder.log = log;
        builder.rollouts = rollouts;
        return builder;
    }
}
