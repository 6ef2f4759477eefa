package report;

/** The exception of a crash event: type, reason, frames and cause. */
public class SignalData {
    public final String type;
    public final String reason;
    public final java.util.List frames;
    public final SignalData causedBy;

    public SignalData(String type, String reason, java.util.List frames, SignalData causedBy) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
    }
}
