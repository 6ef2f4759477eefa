package tracking;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/**
 * Stores events and sends them in batches (TaskRunnable task 5), one post per event (batch.SendTask).
 */
public class BatchSender {

    public static final TrackingLog logger = new TrackingLog("BatchSender");

    /**
     * Volatile so an instance set on one thread is seen by others; null until setInstance is
     * called.
     */
    private static volatile BatchSender instance;

    public final Context context;
    public final String endpoint;
    public final EventStore eventStore;
    public final Map<String, EventPayload> pendingEvents = new ConcurrentHashMap<>();
    /**
     * Each Semaphore has one permit, so it acts as a lock that any thread may release.
     */
    public final Semaphore sendLock = new Semaphore(1);
    public final Semaphore storeLock = new Semaphore(1);
    public long maxSendId;

    public BatchSender(Context context, String endpoint, Executor executor) {
        this.context = context;
        this.endpoint = endpoint;
        this.eventStore = new EventStore(context);
    }

    public static BatchSender getInstance() {
        return instance;
    }

    public static void setInstance(BatchSender sender) {
        instance = sender;
    }

    /** Stores the event under a key holding its send id. */
    public void addEvent(EventPayload event) throws InterruptedException, JSONException {
        // acquire is outside the try, so an InterruptedException here skips the release and stores
        // nothing.
        storeLock.acquire();
        try {
            // The key is JSON text holding send_id and ts, e.g. send id 7 and timestamp 1000; each
            // call takes a new send id.
            String key = new JSONObject().put("send_id", eventStore.nextSendId())
                    .put("ts", event.timestamp()).toString();
            synchronized (eventStore) {
                // Storage.put commits synchronously, so the event is on disk before it joins
                // pendingEvents.
                eventStore.storage.put(key, event.toJson());
            }
            pendingEvents.put(key, event);
        } finally {
            storeLock.release();
        }
    }

    public boolean post(EventPayload event) throws IOException {
        return TrackingUtils.post(endpoint, event.toJson());
    }

    /** Records the flush time when anything was sent. */
    public static void onBatchSent(BatchSender sender, int total, int sent) {
        logger.debug("sendEvents: sent " + sent + " of " + total);
        // The flush time is written only when at least one event was sent; commit writes it before
        // returning.
        if (sent > 0) {
            sender.context.getSharedPreferences("batch_send_id", Context.MODE_PRIVATE).edit()
                    .putLong("pref-admon-last-flush-timestmap", TrackingUtils.clock.now()).commit();
        }
    }
}
