package report;

import android.util.Log;

/** Reports the outcome of a background task to the log under its tag. */
public class Reporter {
    private final String tag;

    public Reporter(String tag) {
        this.tag = tag;
    }

    public void report(String outcome) {
        // Logged at info level under the tag given to the constructor.
        Log.i(tag, outcome);
    }
}
