package decoder;

import decoding.Decoder;

/** Makes decoders. */
public interface DecoderProvider {

    /**
     * Makes a decoder for an explicit type and configuration.
     */
    Decoder createDecoder(DecoderType decoderType, DecoderConfig decoderConfig);

    /**
     * Makes a decoder when no type or configuration is given.
     */
    Decoder createDefaultDecoder();
}
