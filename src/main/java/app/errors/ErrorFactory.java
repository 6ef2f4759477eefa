package app.errors;

import app.aderrors.AdError;

/** Turns internal errors into the publisher's errors. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static AdShowError create(AdError error) {
        // Only code and message are carried over to the publisher's error.
        return new AdShowError(error.code, error.message);
    }
}
