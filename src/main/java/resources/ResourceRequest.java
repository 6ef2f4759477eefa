package resources;

/** A request for a resource by id and cache key. */
public class ResourceRequest {
    public final Object id;
    public final Object key;

    /**
     * Both are untyped and stored as given, without checks.
     */
    public ResourceRequest(Object id, Object key) {
        this.id = id;
        this.key = key;
    }
}
