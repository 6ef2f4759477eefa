package session;

/** Told when a session has no context to work with. */
public interface SessionHandler {
    /**
     * Told the condition only; no session or reason is passed.
     */
    void contextNotAttached();
}
