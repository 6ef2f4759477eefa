package transport;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core2.SettingsBuilder;
import counters.OnDemandCounter;
import installation.SessionReportFile;
import notify.ReportTransport;

/**
 * Sends crash reports, on-demand ones one at a time through a bounded queue paced at ratePerMinute,
 * slowed by backoffBase raised to the backoff exponent while the queue stays full.
 */
public final class ReportQueue {
    public final ReportTransport transport;
    public final double ratePerMinute;
    public final double backoffBase;
    public final long stepMillis;
    public final int capacity;
    public final BlockingQueue<Runnable> pending;
    public final ThreadPoolExecutor executor;
    public final OnDemandCounter onDemandCounter;
    private int step;
    private long lastUpdated;

    public ReportQueue(ReportTransport transport, SettingsBuilder settings, OnDemandCounter onDemandCounter) {
        this.transport = transport;
        this.ratePerMinute = settings.ratePerMinute;
        this.backoffBase = settings.backoffBase;
        // 1000L makes the product a long, so a large setting does not overflow int.
        this.stepMillis = settings.backoffStepSeconds * 1000L;
        this.capacity = settings.queueCapacity;
        this.pending = new ArrayBlockingQueue<>(capacity);
        // One worker with a bounded queue: tasks wait while one runs. Once the queue holds
        // capacity tasks, execute rejects more with RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, pending);
        this.onDemandCounter = onDemandCounter;
    }

    /** Steps up once a step time while the queue is full, down while it is not. */
    public synchronized int backoffExponent() {
        long now = System.currentTimeMillis();
        // The first call only starts the clock, so it counts no elapsed steps.
        if (lastUpdated == 0) {
            lastUpdated = now;
        }
        // Whole steps since the last change. For example, stepMillis 60000 with 150000 ms elapsed
        // gives 2. A stepMillis of 0 throws ArithmeticException.
        int steps = (int) ((now - lastUpdated) / stepMillis);
        // For example, step 3 with 2 elapsed steps gives 5 when the queue is full and 1 when it is
        // not.
        int exponent = pending.size() >= capacity ? Math.min(100, step + steps) : Math.max(0, step - steps);
        // lastUpdated moves only on a change. Time spent pinned at 0 or 100 keeps counting and is
        // applied all at once on the next change.
        if (exponent != step) {
            step = exponent;
            lastUpdated = now;
        }
        return exponent;
    }

    public void refreshDelay() {
        // The result is dropped. The call matters only for its effect on step and lastUpdated.
        backoffExponent();
    }

    /** Sends the report; the task gets the report, or the failure. */
    public void sendReport(SessionReportFile report, TaskCompletionSource completionSource) {
        try {
            // A failure in serializing or sending fails the task. The trySet calls do nothing if
            // the task is already complete.
            transport.send(ReportSender.serializer.toJson(report.report));
            completionSource.trySetResult(report);
        } catch (Exception e) {
            completionSource.trySetException(e);
        }
    }
}
