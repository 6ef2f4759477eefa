package codec;

import java.util.concurrent.Executor;

/**
 * An encoder: the executor its callbacks run on, and the last error it was told of.
 */
public class Encoder {
    public final Executor executor;
    /**
     * -1 means no error has been reported yet.
     */
    public volatile int errorCode = -1;
    public volatile String errorMessage;
    public volatile Throwable error;

    public Encoder(Executor executor) {
        this.executor = executor;
    }

    /**
     * A later error overwrites the earlier one.
     */
    public void notifyError(int code, String message, Throwable cause) {
        errorCode = code;
        errorMessage = message;
        error = cause;
    }
}
