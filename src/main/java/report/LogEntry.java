package report;

/** The log text attached to an event. */
public class LogEntry {
    public final String content;

    /**
     * The text is stored as given; null is not checked.
     */
    public LogEntry(String content) {
        this.content = content;
    }
}
