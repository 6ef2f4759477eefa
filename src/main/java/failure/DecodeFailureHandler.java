package failure;

/** Decides what a failed decode gives. */
public interface DecodeFailureHandler {
    /**
     * Its return value stands in for the result the decode would have given.
     */
    Object handleFailure(DecodeException exception);
}
