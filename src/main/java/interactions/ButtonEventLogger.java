package interactions;

import android.util.Log;

import java.util.Arrays;

/**
 * Logs a button press of a tracked event with its text and values.
 */
public final class ButtonEventLogger {
    private ButtonEventLogger() {
    }

    public static void logButtonEvent(String eventName, String buttonText, float[] values) {
        // A null name or a name outside the tracked set is dropped; the set is read live, so
        // changes to it apply at once.
        if (eventName != null && ButtonEventTracker.trackedEvents.contains(eventName)) {
            Log.i("ButtonEvent", eventName + ": " + buttonText + " " + Arrays.toString(values));
        }
    }
}
