package report;

/** The exception of a crash event: type, reason, frames and cause. */
public class ExceptionInfo {
    public final String type;
    public final String reason;
    public final java.util.List frames;
    /**
     * Another ExceptionInfo, so causes form a chain that ends where causedBy is null.
     */
    public final ExceptionInfo causedBy;

    public ExceptionInfo(String type, String reason, java.util.List frames, ExceptionInfo causedBy) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
    }
}
