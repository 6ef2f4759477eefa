package licensing;

import android.util.Log;

/** The licensing log. */
public class LicenseLogger {
    public void info(String message) {
        Log.i("Licensing", message);
    }

    public void error(String message, Throwable throwable) {
        // Logs at error level under the Licensing tag, with the stack trace.
        Log.e("Licensing", message, throwable);
    }
}
