package apierrors;

/** A failed API call and its kind. */
public class RootApiException extends Exception {
    /**
     * The kind of failure, kept apart from the message text.
     */
    public final ApiError error;

    public RootApiException(ApiError error, String message) {
        super(message);
        this.error = error;
    }
}
