package ignite;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the remote service of the given package; TaskRunnable task 12 binds it.
 */
public class IgniteConnection implements ServiceConnection {

    /**
     * Task 12 holds this lock for the whole bind, so binds of one connection never run at the same
     * time.
     */
    public final Object lock = new Object();
    public final String packageName;
    public final Context context;
    /**
     * Volatile so other threads see the binder set by the service callbacks; it is null before the
     * first connect and after a disconnect.
     */
    public volatile IBinder binder;

    public IgniteConnection(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
