package common;

import java.util.Locale;

import concurrent.Task;
import concurrent.TaskQueue;
import concurrent.TaskScheduler;
import telemetry.ErrorCode;

/**
 * Task logging and error-detail helpers.
 */
public final class Utils {

    private Utils() {
    }

    public static void logTask(Task task, TaskQueue queue, String message) {
        // The message is padded on the right to 22 characters so task names line up.
        TaskScheduler.logger.fine(queue.name + " " + String.format(Locale.US, "%-22s", message) + ": " + task.name);
    }

    /** A duration in nanoseconds as whole s, ms or µs. */
    public static String formatDuration(long ns) {
        // Rounds half up into the unit. For example, 999_500 ns gives "1 ms" rather than "1000
        // µs", and 1_499_999 ns gives "1 ms".
        if (ns <= -999_500_000 || ns >= 999_500_000) {
            return ((ns + 500_000_000) / 1_000_000_000) + " s";
        }
        if (ns <= -999_500 || ns >= 999_500) {
            return ((ns + 500_000) / 1_000_000) + " ms";
        }
        return ((ns + 500) / 1_000) + " µs";
    }

    public static String errorDetails(Throwable error, ErrorCode code) {
        return code + ": " + error;
    }
}
