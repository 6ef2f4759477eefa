package v;

/** A capture callback that completes its completer. */
public class H_2 {
    public final int kind;
    public final g0.Completer completer;

    public H_2(int kind, g0.Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }
}
