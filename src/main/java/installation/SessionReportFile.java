package installation;

import java.io.File;

import report.SessionReport;

/** A stored session report with its session id and the file it was read from. */
public final class SessionReportFile {
    public final SessionReport report;
    public final String sessionId;
    /**
     * The source file is kept next to the parsed report, so the two never need to be matched up
     * again by session id.
     */
    public final File file;

    public SessionReportFile(SessionReport report, String sessionId, File file) {
        this.report = report;
        this.sessionId = sessionId;
        this.file = file;
    }
}
