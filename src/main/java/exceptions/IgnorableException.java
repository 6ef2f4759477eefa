package exceptions;

/** A failure that callers may answer as a success with no value. */
public class IgnorableException extends Exception {
    /**
     * Checked, so callers must catch or declare it.
     */
    public IgnorableException(String message) {
        super(message);
    }
}
