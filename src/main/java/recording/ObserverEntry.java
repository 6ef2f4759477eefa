package recording;

/**
 * One registered observer.
 */
public final class ObserverEntry {
    /**
     * Fixed at construction; an entry never swaps its observer.
     */
    public final Object observer;

    public ObserverEntry(Object observer) {
        this.observer = observer;
    }
}
