package decoder;

import decoding.Decoder;

/**
 * The decoder for a type and configuration.
 */
public class DefaultDecoder implements Decoder {

    public final DecoderType type;
    public final DecoderConfig config;

    /**
     * Only stores the type and config; no decoding resource is opened here.
     */
    public DefaultDecoder(DecoderType type, DecoderConfig config) {
        this.type = type;
        this.config = config;
    }
}
