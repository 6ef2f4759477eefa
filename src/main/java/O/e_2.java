package O;

/** Owns the options target that DispatchTask 5 writes to. */
public class e_2 {
    public final C.b0_2 b;

    public e_2(C.b0_2 b) {
        this.b = b;
    }
}
