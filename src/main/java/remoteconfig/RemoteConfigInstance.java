package remoteconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** One remote config instance: its defaults, the fetched values and its fetch settings. */
public final class RemoteConfigInstance {
    public final Executor executor;
    public final Map<String, String> defaults = new HashMap<>();
    public final Map<String, String> fetched = new HashMap<>();
    public long fetchTimeout = 60;
    public long minimumFetchInterval = 43200;
    public long lastFetchTime;
    public String lastFetchStatus = "noFetchYet";

    public RemoteConfigInstance(Executor executor) {
        this.executor = executor;
    }

    /** Every key with its value and source; a fetched value hides the default of its key. */
    public Map<String, Map<String, Object>> getValues() {
        Map<String, Map<String, Object>> out = new HashMap<>();
        // Defaults go in first so that the fetched loop's put overwrites any key they share.
        // Swapping the loops would let defaults win.
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            out.put(entry.getKey(), value(entry.getValue(), "default"));
        }
        for (Map.Entry<String, String> entry : fetched.entrySet()) {
            out.put(entry.getKey(), value(entry.getValue(), "remote"));
        }
        return out;
    }

    private static Map<String, Object> value(String value, String source) {
        // A new map for each key, so a caller can change one entry without touching the others.
        Map<String, Object> out = new HashMap<>();
        out.put("value", value);
        out.put("source", source);
        return out;
    }
}
