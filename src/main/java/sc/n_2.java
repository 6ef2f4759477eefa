package sc;

/** The result of a billing call as sent to the Flutter side. */
public class n_2 {
    public final long a;
    public final String b;

    public n_2(long a, String b) {
        this.a = a;
        this.b = b;
    }
}
