package tracking;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event of named string parameters and a timestamp, stored as JSON and posted to the tracking
 * endpoint.
 */
public class ApiEvent {

    /**
     * Kept in insertion order.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    protected long timestamp;

    public ApiEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public long timestamp() {
        return timestamp;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // The timestamp goes in first, so a parameter named __TIMESTAMP__ would overwrite it;
            // parameters must not use that key.
            json.put("__TIMESTAMP__", timestamp);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            // put fails only on bad input such as a null key; it is rethrown unchecked so toJson
            // declares nothing.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static ApiEvent fromJson(String json) throws IOException {
        try {
            JSONObject object = new JSONObject(json);
            // getLong throws when the timestamp is missing, which becomes an IOException below.
            ApiEvent event = new ApiEvent(object.getLong("__TIMESTAMP__"));
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every key but the timestamp becomes a parameter, so a round trip keeps them all.
                if (!key.equals("__TIMESTAMP__")) {
                    event.params.put(key, object.getString(key));
                }
            }
            return event;
        } catch (JSONException e) {
            // Malformed JSON is reported as IOException, so callers need catch only that.
            throw new IOException(e);
        }
    }

    /** Posts the event to the tracker's endpoint; true when the server accepted it. */
    public boolean send(Tracker tracker) throws IOException {
        return TrackingUtils.post(tracker.config.endpoint, toJson());
    }

    @Override
    public String toString() {
        return toJson();
    }
}
