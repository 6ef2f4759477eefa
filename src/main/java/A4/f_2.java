package A4;

/** The counters of a decoder. */
public class f_2 {
    public int f;
    public int h;
}
