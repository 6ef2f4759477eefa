package logging;

import android.util.Log;

/** The shared logger of the remote-service connection. */
public final class IgniteLog {

    public static final IgniteLog shared = new IgniteLog();

    public static final class Sink {
        public void e(String message, Throwable error) {
            Log.e("Ignite", message, error);
        }
    }

    /**
     * Public and not final, so the sink can be swapped. The default always logs under the tag
     * Ignite.
     */
    public Sink logger = new Sink();
}
