package tracking;

import android.os.Build;

import java.util.LinkedHashMap;

/**
 * Collects event parameters; null values are left out.
 */
public class ParamsBuilder extends LinkedHashMap<String, String> {

    /**
     * A null value is skipped, so the map never holds null values. A non-null value replaces any
     * earlier one under the same key and keeps that key's first insertion position.
     */
    public ParamsBuilder add(String key, String value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }

    public ParamsBuilder addConfig(TrackingConfig config) {
        add("k", config.apiKey);
        add("i", config.packageName);
        return this;
    }

    /** The platform and OS version; with full set, the device model too. */
    public ParamsBuilder addDeviceInfo(Tracker tracker, boolean full) {
        // The tracker argument is not read. Only full decides whether the model is added.
        add("p", "Android");
        add("ve", Build.VERSION.RELEASE);
        if (full) {
            add("mo", Build.MODEL);
        }
        return this;
    }
}
