package crash;

import logging.JsonUtils;

/** Logs an uncaught exception to the debug log, then hands it to the handler that was there before. */
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public DefaultExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Logged first, because the earlier handler may end the process and never return.
        JsonUtils.logError("Helpshift", "Uncaught exception in thread " + thread.getName(), throwable);
        // Without an earlier handler, the exception is only logged and the thread still dies.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
