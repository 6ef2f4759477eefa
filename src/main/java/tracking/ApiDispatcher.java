package tracking;

import android.content.Context;

import java.util.concurrent.Executor;

import io.bidmachine.d_2;
import storage.SqliteQueue;

/**
 * Sends stored events one at a time on its executor (d_2 task 3).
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
        executor.execute(new d_2(this, 3));
    }
}
