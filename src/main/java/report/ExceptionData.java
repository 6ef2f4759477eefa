package report;

/** The execution part of an event: threads, exception, exit info, signal and binaries. */
public class ExceptionData {
    public final java.util.List threads;
    public final SignalData exception;
    public final Object appExitInfo;
    public final ThreadData signal;
    public final java.util.List binaries;

    public ExceptionData(java.util.List threads, SignalData exception, Object appExitInfo, ThreadData signal, java.util.List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
