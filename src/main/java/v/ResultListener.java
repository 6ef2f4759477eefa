package v;

/** Waits for a capture result that its checker accepts. */
public class ResultListener {
    public final m6.ResultChecker checker;
    /**
     * Created with the listener, so each listener has its own future.
     */
    public final g0.SafeFuture future = new g0.SafeFuture();
    public g0.Completer completer;

    public ResultListener(m6.ResultChecker checker) {
        this.checker = checker;
    }
}
