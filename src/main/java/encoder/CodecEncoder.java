package encoder;

import android.media.MediaCodec;

/** An encoder around a MediaCodec. State 1 is configured, 2 started, 3 paused, 5 and 6 a pending start (6 paused), 7 a pending release and 8 an error. */
public class CodecEncoder {
    public final String tag;
    public final MediaCodec codec;
    public final Object input;
    /**
     * Starts as configured (1); the other states are listed in the class comment.
     */
    public int state = 1;
    public boolean forceStop;
    public boolean flushed;

    public CodecEncoder(String tag, MediaCodec codec, Object input) {
        this.tag = tag;
        this.codec = codec;
        this.input = input;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void start() {
        // State becomes 2 only after codec.start returns. If start throws, the state is unchanged.
        codec.start();
        setState(2);
    }

    public void pause() {
        setState(3);
    }

    /**
     * Leaves state unchanged.
     */
    public void reset() {
        codec.reset();
        flushed = false;
    }

    public void releaseInternal() {
        // Releases only the codec and leaves state as it is.
        codec.release();
    }
}
