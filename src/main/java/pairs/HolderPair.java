package pairs;

/** A holder and the value paired with it. */
public final class HolderPair {
    public final Object holder;
    public final Object value;

    /**
     * Stores both references as given; either may be null.
     */
    public HolderPair(Object holder, Object value) {
        this.holder = holder;
        this.value = value;
    }
}
