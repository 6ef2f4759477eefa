package session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The user's session: its services, its listeners and the values stored for it. */
public class SessionManager {
    /**
     * Only this list is emptied by stop; listeners and values stay.
     */
    public List<Object> pending = new ArrayList<>();
    public List<Object> listeners = new ArrayList<>();
    /**
     * A put under an existing key replaces the earlier value.
     */
    public final Map<String, Object> values = new HashMap<>();
    public Object platform;
    public Object transport;
    public Object cache;
    public Object storage;
    public Object network;
    public Object requestContext;
    public Object factory;
    public Object eventSink;
    /** The session's own store (a storage.KeyValueStore) and the preferences file name it lives in. */
    public Object keyValueStore;
    public String storeName;

    /**
     * Leaves every component null; the other constructor sets all but transport, keyValueStore and
     * storeName.
     */
    public SessionManager() {
    }

    public SessionManager(Object cache, Object platform, Object network, Object storage, Object requestContext, Object factory, Object eventSink) {
        this.cache = cache;
        this.platform = platform;
        this.network = network;
        this.storage = storage;
        this.requestContext = requestContext;
        this.factory = factory;
        this.eventSink = eventSink;
    }

    public String getStoreName() {
        return storeName;
    }

    /** Ends the session when the app goes to the background: work still pending is dropped. */
    public synchronized void stop() {
        pending.clear();
    }

    /**
     * Synchronized on this instance, the same lock stop holds.
     */
    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }
}
