package messaging;

import java.util.Arrays;
import java.util.Collections;

import plugincommon.BinaryMessenger;
import plugincommon.MessageCodec;
import plugincommon.MethodResult;

/** Sends a method call's answer back as an envelope: [result], or [code, message, details]. */
public class ReplyResult implements MethodResult {
    private final MessageCodec<Object> codec;
    private final BinaryMessenger.BinaryReply reply;

    public ReplyResult(MessageCodec<Object> codec, BinaryMessenger.BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        // Success is a one-element list, so even a null result differs from notImplemented.
        reply.reply(codec.encodeMessage(Collections.singletonList(result)));
    }

    @Override
    public void error(String code, String message, Object details) {
        // Three elements mark an error envelope.
        reply.reply(codec.encodeMessage(Arrays.asList(code, message, details)));
    }

    @Override
    public void notImplemented() {
        // A null reply signals that the method is not implemented.
        reply.reply(null);
    }
}
