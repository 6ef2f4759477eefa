package failure;

/** A failed decode. */
public class DecodeException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
