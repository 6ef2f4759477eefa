package messaging;

import channel.MessageReply;

/** Handles a message from the Flutter side and replies to it once. */
public interface ResultCallback {
    /**
     * Each message comes with its own reply; answer through that reply.
     */
    void onMessage(Object message, MessageReply reply);
}
