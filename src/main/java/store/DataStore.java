package store;

import java.util.HashMap;
import java.util.Map;

/** Values by key; every change is made under the one global LOCK. */
public class DataStore {
    public static final Object LOCK = new Object();

    public final Map<String, Object> values = new HashMap<>();

    /**
     * apply does not take LOCK; the caller must hold it, as values is a plain HashMap. A repeated
     * key replaces its value.
     */
    public static void apply(DataStore store, StoreEntry entry) {
        store.values.put(entry.key, entry.value);
    }
}
