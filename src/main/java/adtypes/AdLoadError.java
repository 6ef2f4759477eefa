package adtypes;

/** Why an ad failed to load: a code and a message. */
public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // For example, code 3 with message "No fill" gives "3: No fill".
        return code + ": " + message;
    }
}
