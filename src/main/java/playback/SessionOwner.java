package playback;

/**
 * What owns a session: its controller.
 */
public final class SessionOwner {
    /**
     * Typed as Object, so callers cast it to the controller they expect.
     */
    public final Object target;

    public SessionOwner(Object target) {
        this.target = target;
    }
}
