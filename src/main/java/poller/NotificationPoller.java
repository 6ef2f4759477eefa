package poller;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import polling.PollInterval;

/** Polls for notifications; the wait between polls grows as the interval says. */
public class NotificationPoller implements Runnable {
    public final Object session;
    public final Object storage;
    public final PollInterval interval;
    public final ScheduledExecutorService executor;
    public long currentDelay;
    public int polls;
    public ScheduledFuture<?> next;

    public NotificationPoller(Object session, Object storage, PollInterval interval, ScheduledExecutorService executor) {
        this.session = session;
        this.storage = storage;
        this.interval = interval;
        this.executor = executor;
    }

    public synchronized void start() {
        stop();
        currentDelay = interval.initial;
        next = executor.schedule(this, currentDelay, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (next != null) {
            next.cancel(false);
            next = null;
        }
    }

    @Override
    public synchronized void run() {
        polls++;
        currentDelay = interval.next(currentDelay);
        next = executor.schedule(this, currentDelay, TimeUnit.MILLISECONDS);
    }
}
