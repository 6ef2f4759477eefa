package playback;

/**
 * A playback session.
 */
public final class Session {
    /**
     * Set once at construction; a session's owner never changes.
     */
    public final SessionOwner owner;

    public Session(SessionOwner owner) {
        this.owner = owner;
    }
}
