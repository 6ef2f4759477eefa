package user.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import auth.AuthFailureHandler;
import scheduler.PollScheduler;
import session.SessionManager;
import state.PlayerState;
import workimpl.CallbackHolder;

/** The SDK's user manager: the active user's session, sync endpoint, pollers and parameters. */
public class UserStorage implements PollingConfig, AuthFailureHandler {
    public final Object platform;
    public final Object services;
    public final Object network;
    public final Object remoteTransport;
    public final Object requestContext;
    public final Object factory;
    public final Object cacheManager;
    public final Object eventSink;
    public SessionManager session = new SessionManager();
    public StoredValue settings = new StoredValue();
    public SyncClient client = new SyncClient();
    public CallbackHolder pollerHolder;
    public PollScheduler scheduler;
    public final Map<String, String> params = new HashMap<>();
    /**
     * Volatile, so logout's false is seen by threads calling isActive.
     */
    public volatile boolean active;
    /** The active user's stored data. */
    public app.player.StorageBase storage;
    /** Polling routes that answered 404. */
    public static final java.util.Set<String> failedRoutes = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    /** The last auth failure the server gave for this user. */
    public volatile Object authFailure;
    /** Set when a login starts, and when a user logs in again; a pending logout then does not run. */
    public final AtomicBoolean loginStarted = new AtomicBoolean();
    public final AtomicBoolean reloggedIn = new AtomicBoolean();

    public UserStorage(Object platform, Object services, Object network, Object remoteTransport, Object requestContext, Object factory, Object cacheManager, Object eventSink) {
        this.platform = platform;
        this.services = services;
        this.network = network;
        this.remoteTransport = remoteTransport;
        this.requestContext = requestContext;
        this.factory = factory;
        this.cacheManager = cacheManager;
        this.eventSink = eventSink;
    }

    /** The state as JSON text, as it is stored. */
    public static String describe(PlayerState state) {
        // The values must be a map that JSONObject accepts. The text is compact.
        return new JSONObject(state.values).toString();
    }

    /** Names the user the stored data belongs to: its identity keys and auth parameters, in key order. */
    public static String fingerprint(app.player.StorageBase storage) {
        // TreeMap sorts by key, so the same data gives the same text whatever order the source
        // maps use. Auth entries overwrite identity keys of the same name. For example, {b=2, a=1}
        // gives "{a=1, b=2}".
        TreeMap<String, String> identity = new TreeMap<>();
        Map<String, String> keys = storage.getKeyMap();
        if (keys != null) {
            identity.putAll(keys);
        }
        Map<String, String> auth = storage.getAuthParams();
        if (auth != null) {
            identity.putAll(auth);
        }
        return identity.toString();
    }

    @Override
    public boolean shouldPoll() {
        // Only a stored Boolean true counts. A missing key or a "true" string gives false.
        return Boolean.TRUE.equals(storage.get(false, "should_poll"));
    }

    @Override
    public PollingConfig.Settings getSettings() {
        // Each call reads the storage field anew, so storage replaced by user_init is seen.
        return (defaultValue, key) -> storage.get(defaultValue, key);
    }

    /** Syncs the user's data now, whatever the sync schedule says. */
    public void refresh() {
        // force is true. The endpoint is the stored settings value, possibly null. The params are
        // a copy taken under the lock.
        client.sync(this, settings.readValue(), currentParams(), true, null);
    }

    /** Logs the user out: polling stops, the user's stored data is cleared and the storage goes inactive. */
    public void logout() {
        // pollerHolder and storage must already be set, or this throws NullPointerException.
        // active goes false before polling stops.
        active = false;
        pollerHolder.stop();
        // An empty object replaces every stored value rather than deleting the entry.
        storage.saveJson(new JSONObject());
    }

    public int getUnreadCount() {
        // A missing value gives 0. A stored non-number throws ClassCastException.
        return ((Number) storage.get(0, "unread_count")).intValue();
    }

    public boolean isPushDisabled() {
        // As in shouldPoll, only a stored Boolean true counts.
        return Boolean.TRUE.equals(storage.get(Boolean.FALSE, "push_disabled"));
    }

    /** The user's identity parameters, as a new map the caller may change. */
    public Map<String, String> getRequestBody() {
        // A fresh map on every call. Only the key map goes in; auth params do not.
        HashMap<String, String> body = new HashMap<>();
        Map<String, String> keys = storage.getKeyMap();
        if (keys != null) {
            body.putAll(keys);
        }
        return body;
    }

    public void onAuthFailure(Object error) {
        authFailure = error;
    }

    /** A missing or rejected user auth token is kept as the auth failure, by its reason. */
    @Override
    public void onAuthError(String reason) {
        // Overwrites any earlier failure, including one set by onAuthFailure.
        authFailure = reason;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * A copy, so callers get a snapshot. Writers to params need the same lock for it to be
     * consistent.
     */
    public synchronized HashMap<String, String> currentParams() {
        return new HashMap<>(params);
    }

    public void onEvent(String event) {
        logEvent(event);
    }

    /**
     * "user_init" loads the user's stored data from the platform's store and starts the
     * notification poller and the data sync; "app_background" stops the poller.
     */
    public void logEvent(String event) {
        if ("user_init".equals(event)) {
            // Replaces any earlier storage. platform must be a CallbackHolder, or this throws
            // ClassCastException. pollerHolder and scheduler must already be set.
            storage = new DefaultUserStorage(((CallbackHolder) platform).first, 0);
            pollerHolder.start();
            scheduler.start();
        } else if ("app_background".equals(event)) {
            // Only the poller stops. The scheduler keeps running.
            pollerHolder.stop();
        }
    }
}
