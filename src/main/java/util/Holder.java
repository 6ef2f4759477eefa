package util;

/** A mutable pair. */
public class Holder {

    /**
     * Both slots are untyped and can be reassigned or set to null.
     */
    public Object first;
    public Object second;

    public Holder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
