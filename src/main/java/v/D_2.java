package v;

/** The auto-exposure pre-capture step. */
public class D_2 {
    public final l a_4;
    public final State b = new State();

    public D_2(l a_4) {
        this.a_4 = a_4;
    }

    /** Whether the pre-capture was triggered. */
    public static class State {
        public boolean b;
    }
}
