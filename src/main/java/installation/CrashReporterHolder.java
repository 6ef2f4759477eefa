package installation;

/** Holds the crash reporter. */
public final class CrashReporterHolder {
    /**
     * Fixed at construction, so every reader gets the same reporter.
     */
    public final CrashReporter reporter;

    public CrashReporterHolder(CrashReporter reporter) {
        this.reporter = reporter;
    }
}
