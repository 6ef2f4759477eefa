package function;

/**
 * Gives a value only when asked for it.
 */
public interface ValueSupplier {
    Object get();
}
