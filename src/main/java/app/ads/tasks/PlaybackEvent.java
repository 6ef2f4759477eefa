package app.ads.tasks;

/**
 * A renderer's playback event with its name.
 */
public final class PlaybackEvent {
    /**
     * The event's name as given; it is not checked for null or empty.
     */
    public final String name;

    public PlaybackEvent(String name) {
        this.name = name;
    }
}
