package tracking;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps batch events in preferences until they are sent, and numbers them with send ids.
 */
public class EventStore {

    public static final TrackingLog logger = new TrackingLog("EventStore");

    public static class Storage {
        private final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void put(String key, String value) {
            // commit writes to disk before returning, so the value is stored once put returns.
            preferences.edit().putString(key, value).commit();
        }

        public void delete(String key) {
            preferences.edit().remove(key).commit();
        }

        public boolean contains(String key) {
            return preferences.contains(key);
        }
    }

    public final Storage storage;
    private final SharedPreferences counter;

    public EventStore(Context context) {
        // Events and the send id counter use separate preference files, so the counter never mixes
        // with event keys.
        storage = new Storage(context.getSharedPreferences("batch_events", Context.MODE_PRIVATE));
        counter = context.getSharedPreferences("batch_events_send_id", Context.MODE_PRIVATE);
    }

    /** The send id the next stored event gets. */
    public synchronized long currentSendId() {
        // 0 when no id was ever taken.
        return counter.getLong("send_id", 0L);
    }

    /** Takes the next send id. */
    public synchronized long nextSendId() {
        // Synchronized, so two callers on this store never get the same id; e.g. counter 4 gives 4
        // and leaves 5.
        long id = currentSendId();
        counter.edit().putLong("send_id", id + 1).commit();
        return id;
    }
}
