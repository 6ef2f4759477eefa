package adapter;

import java.util.Map;

/**
 * A network's settings for one load, by name.
 */
public class AdParams {
    private final Map<String, String> values;

    public AdParams(Map<String, String> values) {
        this.values = values;
    }

    /**
     * A missing key gives null; the map is used as passed, not copied.
     */
    public String getString(String key) {
        return values.get(key);
    }
}
