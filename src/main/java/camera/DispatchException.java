package camera;

/**
 * A capture result that could not be handed on.
 */
public class DispatchException extends Exception {

    /**
     * The cause is the failure that kept the result from being handed on.
     */
    public DispatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
