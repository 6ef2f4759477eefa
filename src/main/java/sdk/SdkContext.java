package sdk;

import app.crashreport.ConfigHolder;
import app.proxy.CacheManager;
import events.EventSink;
import factory.ComponentFactory;
import holders.ServiceHolder;
import loaders.Loader;
import migration.LegacyMigrator;
import network.NetworkContext;
import requests.RequestContext;
import session.SessionManager;
import transport.Transport;
import user.storage.UserStorage;
import workimpl.CallbackHolder;

/** The support SDK's components, wired once at start. */
public class SdkContext {
    /**
     * Null until the SDK is wired at start; every reader depends on that first.
     */
    public static SdkContext instance;

    public LegacyMigrator migrator;
    public CallbackHolder platform;
    public CacheManager cacheManager;
    public RequestContext requestContext;
    public NetworkContext network;
    public ComponentFactory factory;
    public Transport localTransport;
    public Transport remoteTransport;
    public EventSink eventSink;
    public ServiceHolder services;
    public ServiceHolder userServices;
    public UserStorage storage;
    public SessionManager session;
    public CallbackHolder pollerHolder;
    public Loader loader;
    public boolean loggingEnabled;
    public ConfigHolder configHolder;
    public android.content.Context context;
    /** Set once the help center page reports it is ready. */
    public boolean ready;
    public storage.KeyValueStore persistentStore;
    public app.notifications.NotificationManager notificationManager;
    public tasks.TaskDispatcher deviceInfo;
    /** Made by the first install: kind 8, first the persistent store, second the cache path. */
    public CacheManager cacheEvictionManager;
    /**
     * Handed in by the host app and told once the install settings are written.
     */
    public InstallHandler installHandler;

    /** The session, under the name the background step reads. */
    public SessionManager getSessionManager() {
        // The same object as the session field; assigning that field changes what this returns.
        return session;
    }

    /** The user manager, under the name the background step reads. */
    public UserStorage getUserStorage() {
        // The same object as the storage field, not a separate manager.
        return storage;
    }
}
