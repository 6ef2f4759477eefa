package errors;

/**
 * A failed network request: the cause and its type.
 */
public class NetworkErrors extends RuntimeException {

    public final NetworkErrorType type;

    /**
     * The message goes to the superclass first, then the cause; type is kept apart.
     */
    public NetworkErrors(Throwable cause, NetworkErrorType type, String message) {
        super(message, cause);
        this.type = type;
    }

    /**
     * Same as the constructor, in the same argument order.
     */
    public static NetworkErrors create(Throwable cause, NetworkErrorType type, String message) {
        return new NetworkErrors(cause, type, message);
    }
}
