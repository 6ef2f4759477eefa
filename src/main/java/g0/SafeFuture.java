package g0;

/** The future of a completer. */
public class SafeFuture {
    /**
     * Each instance owns a new resolvable future, never a shared one.
     */
    public final ResolvableFuture delegate = new ResolvableFuture();
}
