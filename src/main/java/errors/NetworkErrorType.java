package errors;

/** Why a network request failed. */
public enum NetworkErrorType {
    /**
     * GENERIC covers any failure that fits none of the named types below.
     */
    UNKNOWN_HOST,
    NO_CONNECTION,
    SSL_PEER_UNVERIFIED,
    SSL_HANDSHAKE,
    GENERIC
}
