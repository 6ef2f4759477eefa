package v;

/** The post-capture step. */
public class F_2 {
    public final l b;

    public F_2(l b) {
        this.b = b;
    }
}
