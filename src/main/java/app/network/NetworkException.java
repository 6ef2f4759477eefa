package app.network;

/** A request that failed on the network or got no usable answer. */
public class NetworkException extends Exception {
    /**
     * The cause is kept so that its stack trace survives alongside the message.
     */
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
