package transport;

/** A way to send the SDK's requests: its platform and cache. */
public class Transport {
    /**
     * Both are untyped and stored as passed, with no null check.
     */
    public final Object platform;
    public final Object cache;

    public Transport(Object platform, Object cache) {
        this.platform = platform;
        this.cache = cache;
    }
}
