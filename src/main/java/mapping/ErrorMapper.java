package mapping;

import adtypes.AdLoadError;
import publisher.PublisherError;

/** Turns internal errors into the publisher's errors. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static PublisherError toPublisherError(AdLoadError error) {
        // Copies only code and message. A null error throws NullPointerException.
        return new PublisherError(error.code, error.message);
    }
}
