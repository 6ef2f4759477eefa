package telemetry;

/** Error codes sent with error events. */
public enum ErrorCode {
    /**
     * toString gives this exact name when the code is written as text.
     */
    IGNITE_SERVICE_UNAVAILABLE
}
