package holders;

/** Holds a pending pair for a T until it is cleared. */
public final class PendingHolder<T> {
    public Object first;
    public Object second;

    /**
     * Both slots are mutable and untyped; T only tags the holder.
     */
    public PendingHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
