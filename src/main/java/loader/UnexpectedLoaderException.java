package loader;

import java.io.IOException;

/** A load that failed with an unexpected error. */
public final class UnexpectedLoaderException extends IOException {
    public UnexpectedLoaderException(Throwable cause) {
        // A null cause throws NullPointerException; e.g. the message reads "Unexpected
        // IllegalStateException".
        super("Unexpected " + cause.getClass().getSimpleName(), cause);
    }
}
