package decoder;

/** Settings a decoder is made with. */
public class DecoderConfig {
}
