package tracking;

import android.content.Context;

import java.util.concurrent.Executor;

import io.bidmachine.TaskRunnable;
import storage.SqliteQueue;

/**
 * Sends stored events one at a time on its executor (TaskRunnable task 3).
 */
public class ApiDispatcher {

    public static final TrackingLog logger = new TrackingLog("ApiDispatcher");

    public static class QueueStore {
        public final SqliteQueue queue;

        public QueueStore(SqliteQueue queue) {
            this.queue = queue;
        }
    }

    public final Context context;
    public final QueueStore queueStore;
    private final Executor executor;

    public ApiDispatcher(Context context, QueueStore queueStore, Executor executor) {
        this.context = context;
        this.queueStore = queueStore;
        this.executor = executor;
    }

    public void processNext() {
        // Each call schedules a new TaskRunnable of kind 3 and returns at once, without waiting
        // for the send.
        executor.execute(new TaskRunnable(this, 3));
    }
}
