package I;

/** Futures that are already complete. */
public class n_2 {
    /** A future completed with null. */
    public static final d6.d_2 d = done();

    private static g0.j_2 done() {
        g0.j_2 future = new g0.j_2();
        future.set(null);
        return future;
    }
}
