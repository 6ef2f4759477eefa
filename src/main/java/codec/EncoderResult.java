package codec;

/**
 * The outcome of configuring an encoder.
 */
public final class EncoderResult {
}
