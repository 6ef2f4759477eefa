package plugincommon;

import java.nio.ByteBuffer;

/** Turns channel messages into bytes and back. */
public interface MessageCodec<T> {
    /**
     * The result must decode back through decodeMessage of the same codec.
     */
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
