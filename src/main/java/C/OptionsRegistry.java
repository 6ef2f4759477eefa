package C;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/** Holds the request options registered per key, and the cache manager with its executor and store. */
public class OptionsRegistry {
    public final Map<OptionsKey, Map<?, ?>> options = new ConcurrentHashMap<>();
    public volatile A6.CacheManager cacheManager;
    public volatile ExecutorService executor;
    public volatile db.CacheStore store;

    /**
     * Replaces any options already held for key; a null key or null values throws, since
     * ConcurrentHashMap takes no nulls.
     */
    public void put(OptionsKey key, Map<?, ?> values) {
        options.put(key, values);
    }

    public void attachCache(A6.CacheManager cacheManager, ExecutorService executor, db.CacheStore store) {
        this.cacheManager = cacheManager;
        this.executor = executor;
        this.store = store;
    }
}
