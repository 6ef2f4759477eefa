package codec;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An encoder's input buffer; once submitted or cancelled it is terminated, and its termination
 * future completes.
 */
public class InputBuffer {
    public final AtomicBoolean terminated = new AtomicBoolean();
    public final SettableFuture<Void> termination = SettableFuture.create();
    /**
     * Read-only view of termination for callers.
     */
    public final ListenableFuture<Void> terminationFuture = termination;
    public volatile long presentationTimeUs;
    public volatile boolean endOfStream;

    public void submit() {
        // getAndSet lets only the first submit through atomically. Any later submit throws, so the
        // future is set at most once.
        if (terminated.getAndSet(true)) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        termination.set(null);
    }
}
