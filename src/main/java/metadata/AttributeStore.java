package metadata;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** Crash report keys: at most 64, keys and values cut to maxLength. Guard reads of values with the store's lock. */
public class AttributeStore {
    public static final int MAX_ENTRIES = 64;

    /**
     * Public for reading; put is synchronized on this store, so readers must hold the same
     * monitor.
     */
    public final Map<String, String> values = new HashMap<>();
    private final int maxLength;

    public AttributeStore(int maxLength) {
        this.maxLength = maxLength;
    }

    /** Trimmed and cut to maxLength; null stays null. */
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        // Trimming happens before the length check, so "  abcd " with maxLength 3 becomes "abc".
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }

    /** False when nothing changed: a full store or the same value. */
    public synchronized boolean put(String key, String value) {
        String k = sanitize(maxLength, key);
        // Only new keys are refused when full; a key already held can still change value. The
        // check uses the cut key, so two keys equal after cutting share one entry.
        if (values.size() >= MAX_ENTRIES && !values.containsKey(k)) {
            Log.w("FirebaseCrashlytics", "Ignored entry \"" + key + "\" when adding custom keys. Maximum allowable: " + MAX_ENTRIES);
            return false;
        }
        String v = sanitize(maxLength, value);
        // A null value matches a missing entry, so putting null for an absent key returns false.
        if (Objects.equals(values.get(k), v)) {
            return false;
        }
        values.put(k, v);
        return true;
    }
}
