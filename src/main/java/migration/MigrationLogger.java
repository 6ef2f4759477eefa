package migration;

import android.util.Log;

/** The migration's log. */
public class MigrationLogger {
    /**
     * Logs at error level under the migrator's tag, with the throwable's stack trace.
     */
    public void error(String message, Throwable throwable) {
        Log.e("Helpshift_Migrator", message, throwable);
    }
}
