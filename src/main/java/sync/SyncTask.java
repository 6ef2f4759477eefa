package sync;

import sdk.SdkContext;
import user.storage.UserStorage;

/** Task used for several jobs, picked by kind; 8 syncs the active user's data. */
public class SyncTask implements Runnable {
    public final Object target;
    public final int kind;

    public SyncTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be an SdkContext or the cast throws; the sync happens only while storage is
        // active.
        UserStorage storage = ((SdkContext) target).storage;
        if (storage.isActive()) {
            storage.client.sync(storage, storage.settings.readValue(), storage.currentParams(), false, null);
        }
    }
}
