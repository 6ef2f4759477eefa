package playback;

/**
 * A playlist item, keyed.
 */
public final class Item {
    /**
     * Item does not override equals, so two items with equal keys are still different objects.
     */
    public final Object key;

    public Item(Object key) {
        this.key = key;
    }
}
