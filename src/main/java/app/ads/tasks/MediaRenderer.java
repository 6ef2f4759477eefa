package app.ads.tasks;

/**
 * A media renderer and the dispatcher of its events.
 */
public final class MediaRenderer {
    /**
     * All of this renderer's events go through this one dispatcher.
     */
    public final EventDispatcher eventDispatcher;

    public MediaRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
