package encoder;

/** Receives the events of an encoder; its user hands it in. */
public interface EncoderCallback {
    void onEncodeStart();

    /**
     * Receives failures as an EncodeException.
     */
    void onError(EncodeException error);
}
