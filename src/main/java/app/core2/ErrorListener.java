/*
 * Task whose errors are forwarded by default to ErrorReporter.report.
 */
package app.core2;

import adcore.ErrorReporter;
import tasks.Task;

public interface ErrorListener extends Task {
    @Override
    default void onError(Throwable th) {
        ErrorReporter.report(th);
    }
}
