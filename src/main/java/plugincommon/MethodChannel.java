package plugincommon;

import messaging.ReplyResult;

/** A named channel of method calls between Dart and this side. */
public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    /**
     * taskQueue is not kept; handlers run on whatever thread the messenger calls them.
     */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Calls arriving on the channel go to handler; null stops handling them. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        // Decoding happens before the handler runs, so a malformed call throws here and never
        // reaches it.
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall(codec.decodeMethodCall(message), new ReplyResult(codec.envelopeCodec(), reply)));
    }
}
