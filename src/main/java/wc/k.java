package wc;

/** A web chrome client of the Flutter side. */
public class k {
    public final l api;

    public k(l api) {
        this.api = api;
    }
}
