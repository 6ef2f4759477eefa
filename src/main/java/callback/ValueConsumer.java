package callback;

/**
 * Takes one value of type T and returns nothing to the caller.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
