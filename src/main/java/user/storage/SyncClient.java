package user.storage;

import java.util.Map;

/** Sends the user's data to the sync endpoint; every request sent is kept in order. */
public class SyncClient {
    public final java.util.List<Object[]> requests = new java.util.ArrayList<>();

    /**
     * Synchronized, so concurrent calls are recorded in arrival order. This only records the call.
     */
    public synchronized void sync(UserStorage storage, String endpoint, Map<String, String> params, boolean force, Object callback) {
        requests.add(new Object[] {storage, endpoint, params, force, callback});
    }
}
