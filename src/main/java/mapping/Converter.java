package mapping;

/**
 * Converts a value.
 */
public interface Converter {
    /**
     * Receives the wrapper, not the bare value; the result type is up to each implementation.
     */
    Object convert(ConversionInput input);
}
