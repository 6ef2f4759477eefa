package common;

import core.AdReporter;

/**
 * Hands an event to an ad's reporter; an ad without one reports nothing.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(AdReporter reporter, Object event) {
        // A null reporter is a silent no-op, not an error.
        if (reporter != null) {
            reporter.report(event);
        }
    }
}
