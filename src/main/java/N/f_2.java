package N;

/** Owns the options target that DispatchTask 4 writes to. */
public class f_2 {
    public final C.b0_2 b;

    public f_2(C.b0_2 b) {
        this.b = b;
    }
}
