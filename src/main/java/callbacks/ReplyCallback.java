package callbacks;

/** Receives the reply to a message sent to the Flutter side. */
public interface ReplyCallback {
    /**
     * Takes whatever the Flutter side sent back for one message.
     */
    void onReply(Object reply);
}
