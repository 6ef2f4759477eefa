package user.storage;

/** One stored setting. */
public class StoredValue {
    /**
     * Volatile, so a value written on one thread is seen by others. It is null until set.
     */
    public volatile String value;

    public String readValue() {
        return value;
    }
}
