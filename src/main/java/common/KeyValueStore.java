package common;

/**
 * A key and a value kept together.
 */
public final class KeyValueStore {
    public final Object key;
    public final Object value;

    /**
     * Both parts are stored as given, and either may be null.
     */
    public KeyValueStore(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
