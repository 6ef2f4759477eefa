package v;

/** Waits for a capture result that its checker accepts. */
public class K_2 {
    public final m6.i_2 checker;
    public final g0.SafeFuture b = new g0.SafeFuture();
    public g0.Completer a;

    public K_2(m6.i_2 checker) {
        this.checker = checker;
    }
}
