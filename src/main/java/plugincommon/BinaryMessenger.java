package plugincommon;

import java.nio.ByteBuffer;

/** Sends encoded messages to the Flutter side; the engine that loads the plug-in hands it in. */
public interface BinaryMessenger {
    /**
     * callback receives the reply bytes.
     */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Hands messages arriving on channel to handler; null removes it. A messenger that only sends refuses. */
    default void setMessageHandler(String channel, BinaryMessageHandler handler) {
        // The default throws even for a null handler, so removal also fails on a send-only
        // messenger.
        throw new UnsupportedOperationException("No incoming messages on " + channel);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
