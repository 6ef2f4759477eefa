package wc;

/** A JavaScript channel of the Flutter side. */
public class p_2 {
    public final String name;
    public final i_2 api;

    public p_2(String name, i_2 api) {
        this.name = name;
        this.api = api;
    }
}
