package v;

/** Waits for a capture result that its checker accepts. */
public class K_2 {
    public final m6.i_2 checker;
    public final g0.k_2 b = new g0.k_2();
    public g0.h_2 a;

    public K_2(m6.i_2 checker) {
        this.checker = checker;
    }
}
