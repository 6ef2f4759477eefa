package g0;

/** Attaches a completer to an operation and returns a label for it. */
public interface Resolver {
    /**
     * Returns a label for the operation, while the operation keeps the completer.
     */
    Object attachCompleter(Completer completer);
}
