package bridge;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigInstance;

/** Turns a remote config instance into the maps that are handed to the Flutter side. */
public final class RemoteConfigMapper {

    /**
     * Keys are the names the Flutter side reads; values are put as they stand on the instance.
     */
    public static Map<String, Object> toMap(RemoteConfigInstance instance) {
        Map<String, Object> out = new HashMap<>();
        out.put("fetchTimeout", instance.fetchTimeout);
        out.put("minimumFetchInterval", instance.minimumFetchInterval);
        out.put("lastFetchTime", instance.lastFetchTime);
        out.put("lastFetchStatus", instance.lastFetchStatus);
        return out;
    }

    /** A copy of the values, keyed by parameter name. */
    public static Map<String, Object> toValues(Map<String, ?> values) {
        Map<String, Object> out = new HashMap<>();
        // A shallow copy: an empty map gives an empty map.
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            out.put(entry.getKey(), entry.getValue());
        }
        return out;
    }
}
