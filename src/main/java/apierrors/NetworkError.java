package apierrors;

/** The API failures; handlers go by ordinal, so the order is fixed. */
public enum NetworkError implements ApiError {
    /**
     * Add new kinds only at the end; reordering shifts every ordinal after it.
     */
    GENERIC,
    NO_CONNECTION,
    TIMEOUT,
    SSL_FAILURE,
    UNKNOWN_HOST,
    SERVER_ERROR,
    PARSE_ERROR,
    MISSING_AUTH_TOKEN,
    INVALID_AUTH_TOKEN,
    AUTH_TOKEN_EXPIRED,
    IDENTITY_REJECTED
}
