package errors;

/** A throwable's message, class and trimmed frames, wrapping the same for its cause. */
public final class ThrowableInfo {
    public final String message;
    public final String className;
    public final Object stackTrace;
    /**
     * Holds the cause's info built the same way, so the infos chain like the throwable's causes.
     */
    public final ThrowableInfo cause;

    public ThrowableInfo(String message, String className, StackTraceElement[] stackTrace, ThrowableInfo cause, int kind) {
        this.message = message;
        this.className = className;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
