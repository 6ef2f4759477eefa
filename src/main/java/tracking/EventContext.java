package tracking;

/** Extra context of a tracked event. */
public final class EventContext {
    public final String name;

    /**
     * name is stored as given; null is not rejected.
     */
    public EventContext(String name) {
        this.name = name;
    }
}
