package pigeon;

/** Takes the reply to a message from Dart. */
public interface Reply {
    /**
     * Receives the list built by Replies: one item on success, three on error.
     */
    void reply(Object reply);
}
