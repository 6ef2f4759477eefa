package marker;

/** Stands for null where a queue holds no nulls. */
public final class NullMarker {
    /**
     * A fresh Object compared by identity, so it never equals a real element.
     */
    public static final Object VALUE = new Object();

    private NullMarker() {
    }
}
