package recording;

import java.util.function.Consumer;

/**
 * A recording and the listener of its events.
 */
public final class RecordingSession {
    public final Consumer<RecordingEvent> eventListener;

    /**
     * Fixed at construction; the session never swaps its listener.
     */
    public RecordingSession(Consumer<RecordingEvent> eventListener) {
        this.eventListener = eventListener;
    }
}
