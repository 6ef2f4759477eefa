package app.dispatch;

/** A camera operation that could not be carried out. */
public class CameraException extends Exception {
    /**
     * Carries only a message; no cause is chained to it.
     */
    public CameraException(String message) {
        super(message);
    }
}
