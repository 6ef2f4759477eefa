package mapping;

/**
 * A value to convert.
 */
public final class ConversionInput {
    /**
     * Held as given; no null check is made.
     */
    public final Object value;

    public ConversionInput(Object value) {
        this.value = value;
    }
}
