package sdk;

/**
 * An error of an ad SDK: a code and a message.
 */
public class SdkError extends Exception {
    /**
     * Kept beside the message so handlers can branch on the code.
     */
    public final int code;

    public SdkError(int code, String message) {
        super(message);
        this.code = code;
    }
}
