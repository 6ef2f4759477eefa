package plugincommon;

import java.nio.ByteBuffer;

/** Decodes method calls; answers are sent as envelopes written by envelopeCodec. */
public interface MethodCodec {
    MethodCall decodeMethodCall(ByteBuffer message);

    /**
     * Answers are written through this codec, so it must decode what it encodes.
     */
    MessageCodec<Object> envelopeCodec();
}
