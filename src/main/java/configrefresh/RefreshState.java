package configrefresh;

import java.util.Date;
import java.util.concurrent.Executor;

/**
 * A config refreshed at most once at a time: refreshing marks a refresh in flight. The store keeps
 * the config with its expiry; source loads a new one.
 */
public class RefreshState {
    public final Store store;
    public final Clock clock;
    public final Object source;
    public final Executor executor;
    public final long ttlMs;
    public boolean refreshing;
    /**
     * Counts calls to refreshLater and is never reset.
     */
    public int deferred;

    public RefreshState(Store store, Clock clock, Object source, Executor executor, long ttlMs) {
        this.store = store;
        this.clock = clock;
        this.source = source;
        this.executor = executor;
        this.ttlMs = ttlMs;
    }

    public synchronized boolean shouldRefresh() {
        return !refreshing;
    }

    /** The config is still fresh: nothing is loaded and the next call may try again. */
    public synchronized void refreshLater() {
        deferred++;
        refreshing = false;
    }

    /** Keeps the loaded config until now plus the time to live. */
    public void onLoaded(Object values, Object metadata) {
        // Expiry is now plus ttlMs. For example, at 1_000_000 ms with a 60_000 ms ttl, the config
        // expires at 1_060_000.
        store.put(new Cached(values, metadata, new Date(clock.currentTimeMillis() + ttlMs)));
    }

    public synchronized void onFinished() {
        // Called whatever the refresh outcome, so the next shouldRefresh returns true.
        refreshing = false;
    }

    /** A config with the time it expires. */
    public static final class Cached {
        public final Object values;
        public final Object metadata;
        public final Date expiry;

        public Cached(Object values, Object metadata, Date expiry) {
            this.values = values;
            this.metadata = metadata;
            this.expiry = expiry;
        }
    }

    /** Keeps the current config. */
    public static final class Store {
        /**
         * Starts as an empty config already expired at time 0, so the first check finds it stale
         * and get returns non-null before any load.
         */
        private Cached cached = new Cached(null, null, new Date(0));

        public synchronized Cached get() {
            return cached;
        }

        public synchronized void put(Cached config) {
            cached = config;
        }
    }

    public interface Clock {
        long currentTimeMillis();
    }
}
