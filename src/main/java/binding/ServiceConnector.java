package binding;

import android.content.ComponentName;
import android.os.IBinder;

/** Keeps the binder of the service it is connected to. */
public class ServiceConnector {
    public ComponentName name;
    public IBinder binder;

    /**
     * Replaces the name and binder of any earlier connection.
     */
    public void onConnected(ComponentName name, IBinder binder) {
        this.name = name;
        this.binder = binder;
    }
}
