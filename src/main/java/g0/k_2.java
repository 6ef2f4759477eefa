package g0;

/** The future of a completer. */
public class k_2 {
    public final j_2 c = new j_2();
}
