package sink;

/** Shortens stack traces before they are logged. */
public interface LogSink {
    /**
     * Returns the trace to log, which may be shorter than the one given.
     */
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
