package sc;

/** The billing config response sent to the Flutter side. */
public class k {
    public n_2 a;
    public String b;
}
