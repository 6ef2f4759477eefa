package report;

/** The execution part of an event: threads, exception, exit info, signal and binaries. */
public class Execution {
    public final java.util.List threads;
    public final ExceptionInfo exception;
    public final Object appExitInfo;
    public final Signal signal;
    public final java.util.List binaries;

    /**
     * Stored as given; the lists are not copied and no part is checked for null.
     */
    public Execution(java.util.List threads, ExceptionInfo exception, Object appExitInfo, Signal signal, java.util.List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
