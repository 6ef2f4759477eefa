package supplier;

/** Gives a value when asked. */
public interface ValueSupplier {
    /**
     * Nothing here says whether repeated calls give the same value.
     */
    Object get();
}
