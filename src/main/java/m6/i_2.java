package m6;

/** Checks capture results for a 3A state. */
public class i_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
