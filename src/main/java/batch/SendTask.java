package batch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import io.bidmachine.TaskRunnable;
import tracking.BatchSender;
import tracking.EventPayload;
import tracking.TrackingUtils;

/**
 * Posts one event of a batch. A sent event is completed by TaskRunnable task 4 on the batch's
 * executor; a failed one only gives its permit back.
 */
public class SendTask implements Runnable {

    public final TaskRunnable owner;
    public final EventPayload event;
    public final String key;
    public final ExecutorService sendExecutor;
    public final AtomicInteger sentCount;
    public final Semaphore permits;

    public SendTask(TaskRunnable owner, EventPayload event, String key, ExecutorService sendExecutor,
                    AtomicInteger sentCount, Semaphore permits) {
        this.owner = owner;
        this.event = event;
        this.key = key;
        this.sendExecutor = sendExecutor;
        this.sentCount = sentCount;
        this.permits = permits;
    }

    @Override
    public void run() {
        try {
            // owner.c must be a BatchSender; a false post or any throw falls through to the
            // release below.
            if (((BatchSender) owner.c).post(event)) {
                // This returns without releasing the permit.
                sendExecutor.execute(new TaskRunnable(this, 4));
                return;
            }
        } catch (Throwable error) {
            // Catching Throwable keeps a throwing post from leaking its permit.
            BatchSender.logger.error(TrackingUtils.stackTraceOf(error));
        }
        // Reached only on failure or exception, never after a successful post.
        permits.release();
    }
}
