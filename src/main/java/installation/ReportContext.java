package installation;

/** The app build that crash reports are written for. */
public final class ReportContext {
    /**
     * Fixed at construction, so every report built with this context carries the same build id.
     */
    public final String buildId;

    public ReportContext(String buildId) {
        this.buildId = buildId;
    }
}
