package encoder;

/** Posts an encoder event to the encoder's callback. Kind 1, the start of encoding, is the only one posted. */
public final class CallbackRunnable implements Runnable {
    public final EncoderCallback callback;
    public final int kind;

    public CallbackRunnable(EncoderCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not checked; every run calls onEncodeStart.
        callback.onEncodeStart();
    }
}
