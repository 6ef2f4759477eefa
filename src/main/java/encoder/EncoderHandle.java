package encoder;

/** Gives the callbacks of an encoder access to it. */
public class EncoderHandle {
    public final CodecEncoder encoder;

    /**
     * Refers to the same encoder for its whole life.
     */
    public EncoderHandle(CodecEncoder encoder) {
        this.encoder = encoder;
    }
}
