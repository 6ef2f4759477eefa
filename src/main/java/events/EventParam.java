package events;

/** One parameter of an analytics event. */
public final class EventParam {
    public final String key;
    public final Object value;

    /**
     * The value is untyped, and the key alone names the parameter.
     */
    public EventParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
