package telemetry;

import android.util.Log;

/** Reports error events to the log. */
public final class ErrorEvents {

    private ErrorEvents() {
    }

    public static void report(EventType type, String details) {
        // Logged at error level under tag ErrorEvents: the type's name, a space, then details.
        Log.e("ErrorEvents", type + " " + details);
    }
}
