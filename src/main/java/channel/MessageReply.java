package channel;

/** Sends the reply of a message back to the Flutter side. */
public interface MessageReply {
    /**
     * The reply goes back as given; encoding it is up to the implementation.
     */
    void reply(Object reply);
}
