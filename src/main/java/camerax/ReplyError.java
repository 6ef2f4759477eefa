package camerax;

/** An error sent to the Flutter side as code, message and details. */
public class ReplyError extends RuntimeException {
    public final String code;
    public final String details;

    public ReplyError(String code, String message, String details) {
        // The message travels as the exception's message, with code and details beside it.
        super(message);
        this.code = code;
        this.details = details;
    }
}
