package adresults;

/**
 * An ad controller's error.
 */
public final class ControllerError {
    /**
     * Kept as given; null is not rejected.
     */
    public final String message;

    public ControllerError(String message) {
        this.message = message;
    }
}
