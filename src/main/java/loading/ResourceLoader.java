package loading;

/** Loads a resource by id and cache key; its owner hands it in. */
public interface ResourceLoader {
    /**
     * Loads by id, with key picking the cache entry; the listener hears when it has loaded.
     */
    void load(Object id, Object key, LoadListener listener);
}
