package recording;

/**
 * An event of a recording.
 */
public final class RecordingEvent {
    public final String name;

    /**
     * The name is stored as given; null is not checked.
     */
    public RecordingEvent(String name) {
        this.name = name;
    }
}
