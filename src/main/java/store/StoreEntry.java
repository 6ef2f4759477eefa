package store;

/** One key and its value for a data store. */
public final class StoreEntry {
    public final String key;
    public final Object value;

    /**
     * Key and value are stored as given; neither is checked for null.
     */
    public StoreEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
