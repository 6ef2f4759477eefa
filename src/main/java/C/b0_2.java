package C;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/** Holds the request options registered per key, and the cache manager with its executor and store. */
public class b0_2 {
    public final Map<B_2, Map<?, ?>> options = new ConcurrentHashMap<>();
    public volatile A6.a cacheManager;
    public volatile ExecutorService executor;
    public volatile db.D_2 store;

    public void f(B_2 key, Map<?, ?> values) {
        options.put(key, values);
    }

    public void I(A6.a cacheManager, ExecutorService executor, db.D_2 store) {
        this.cacheManager = cacheManager;
        this.executor = executor;
        this.store = store;
    }
}
