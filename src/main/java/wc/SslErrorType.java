package wc;

/** The kinds of SSL error known to the Flutter side. */
public enum SslErrorType {
    /**
     * Ordinals follow declaration order, so reordering changes any value taken from ordinal().
     */
    DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN
}
