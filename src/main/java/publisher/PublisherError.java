package publisher;

/** A load error as the publisher's listener receives it. */
public final class PublisherError {
    /**
     * Passed to the publisher's listener as given.
     */
    public final int code;
    public final String message;

    public PublisherError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
