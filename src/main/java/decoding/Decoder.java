package decoding;

/** A decoder made by a DecoderProvider. */
public interface Decoder {
}
