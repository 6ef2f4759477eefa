package destination;

/** Where crash reports are sent: the endpoint URL and its key. */
public final class ReportDestination {
    /**
     * The URL and key are stored as given, with no check made here.
     */
    public final String url;
    public final String key;

    public ReportDestination(String url, String key) {
        this.url = url;
        this.key = key;
    }
}
