package video;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** A video encoder's session; state is 1-based (see states.StateNames), 1 before configure. */
public class VideoEncoderSession {
    public final Object encoderFactory;
    public final Executor executor;
    public final Executor mainExecutor;
    /**
     * Volatile so a state change made on one executor is seen by readers on other threads without
     * locking.
     */
    public volatile int state = 1;
    public Object surfaceRequest;
    public ListenableFuture<Object> readyFuture;
    public ListenableFuture<Object> releaseFuture;
    public g0.Completer readyCompleter;
    public g0.Completer releaseCompleter;
    public g0.Completer configureCompleter;

    /**
     * The arguments are swapped: the sequential executor becomes executor and the second one
     * becomes mainExecutor.
     */
    public VideoEncoderSession(Object encoderFactory, Executor sequentialExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.executor = sequentialExecutor;
        this.mainExecutor = executor;
    }
}
