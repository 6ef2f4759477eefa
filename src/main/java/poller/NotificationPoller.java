package poller;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crashreport.ConfigHolder;
import app.dispatch2.PollingMediaClock;
import app.dispatch3.RunnableDispatcher;
import app.polling.BackoffState;
import app.safety.SafeRunnable;
import httpclient.HttpClient;
import polling.PollInterval;
import session.SessionManager;
import user.storage.PollingConfig;
import workimpl.CallbackHolder;

/**
 * Polls for the user's unread notifications. It hands on to the poller of PollingMediaClock (mode
 * 1): each poll fetches the count through a ConfigHolder built from the session's parts, and the
 * intervals the server answers with schedule the next one.
 */
public class NotificationPoller {
    public final Object session;
    public final Object storage;
    public final PollInterval interval;
    public final ScheduledExecutorService executor;
    public final PollingMediaClock clock;
    public ScheduledFuture<?> next;

    public NotificationPoller(Object session, Object storage, PollInterval interval, ScheduledExecutorService executor) {
        this.session = session;
        this.storage = storage;
        this.interval = interval;
        this.executor = executor;
        // session must be a SessionManager and its platform a CallbackHolder, or construction
        // throws ClassCastException.
        SessionManager parts = (SessionManager) session;
        CallbackHolder platform = (CallbackHolder) parts.platform;
        // The fetch's layout: the device facade, the store, the network, the user storage, the
        // notification manager, the HTTP client and the auth failure handler (the user storage).
        ConfigHolder fetcher = new ConfigHolder(parts.cache, platform.first, parts.network, storage, platform.second, new HttpClient(), storage);
        // storage must also be a PollingConfig and executor a ScheduledThreadPoolExecutor; each
        // poller builds its own fetcher and clock.
        clock = new PollingMediaClock(fetcher, (PollingConfig) storage, new BackoffState(), (ScheduledThreadPoolExecutor) executor);
    }

    /** The first poll runs after the initial interval; the server's answers schedule the others. */
    public synchronized void start() {
        // Start and stop are synchronized, so a restart drops any waiting poll and never leaves
        // two scheduled.
        stop();
        // Cleared before the schedule call, so the flag is already false whenever the first poll
        // runs.
        clock.setStopped(false);
        // The delay is interval.initial in ms: 30000 waits 30 seconds.
        next = executor.schedule(new SafeRunnable(new RunnableDispatcher(clock, 11)), interval.initial, TimeUnit.MILLISECONDS);
    }

    /** The poll waiting to run is dropped, and no answer schedules another. */
    public synchronized void stop() {
        clock.setStopped(true);
        ((ScheduledThreadPoolExecutor) executor).getQueue().clear();
        next = null;
    }
}
