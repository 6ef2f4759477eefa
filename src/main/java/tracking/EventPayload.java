package tracking;

import java.util.Map;

/**
 * An event built from parameters; it is batchable when the tracker sends events in batches.
 */
public class EventPayload extends ApiEvent {

    public static final TrackingLog logger = new TrackingLog("EventPayload");

    public EventPayload(long timestamp) {
        super(timestamp);
    }

    public void putAll(Map<String, String> values) {
        // Keys already present are overwritten.
        params.putAll(values);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public boolean isBatchable() {
        // Read at call time, so it follows the current Tracker instance; false while there is
        // none.
        return Tracker.instance != null && Tracker.instance.config.batchEvents;
    }
}
