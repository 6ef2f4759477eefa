package app.webview;

import plugincommon.MessageCodec;

/** Holds the messenger and codec that the web view proxy APIs send through. */
public class ProxyRegistrar {
    public final Object messenger;
    private final MessageCodec<Object> codec;

    public ProxyRegistrar(Object messenger, MessageCodec<Object> codec) {
        this.messenger = messenger;
        this.codec = codec;
    }

    /**
     * Every proxy API sends through this one codec, so their messages share a format.
     */
    public MessageCodec<Object> codec() {
        return codec;
    }
}
