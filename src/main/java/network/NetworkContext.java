package network;

/** Holder used for several jobs, picked by kind; shared keeps the one lifecycle tracker. */
public class NetworkContext {
    /**
     * Static, so every caller sees the same instance once it is set.
     */
    public static NetworkContext shared;

    public final int kind;
    public Object value;
    /** The support SDK's store (a storage.KeyValueStore) of headers, routes and message texts. */
    public Object store;

    public NetworkContext(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The stored message text of that key, with %d replaced by the count. */
    public String getMessage(int count, String key) {
        // Example: count 3 and text "%d new" give "3 new". Every %d is replaced, not just the
        // first.
        return ((storage.KeyValueStore) store).get(key).replace("%d", String.valueOf(count));
    }

    public NetworkContext(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
