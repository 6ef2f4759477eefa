package metadata;

/** Holds the current session's log (a LogData). */
public final class LogFileHolder {
    /**
     * Not final, so the held log can be replaced after construction.
     */
    public Object currentLog;

    public LogFileHolder(Object currentLog) {
        this.currentLog = currentLog;
    }
}
