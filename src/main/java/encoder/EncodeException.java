package encoder;

/** An error of the encoder, handed to its callback. */
public class EncodeException extends Exception {
    /**
     * The cause keeps the underlying failure and may be null.
     */
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
