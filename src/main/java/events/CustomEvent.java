package events;

/**
 * A custom tracking event: its name, JSON attributes and time.
 */
public class CustomEvent {

    public final long timestamp;
    public final Object name;
    public final Object attributes;

    /**
     * The timestamp comes last here, though it is the first field.
     */
    public CustomEvent(Object name, Object attributes, long timestamp) {
        this.name = name;
        this.attributes = attributes;
        this.timestamp = timestamp;
    }
}
