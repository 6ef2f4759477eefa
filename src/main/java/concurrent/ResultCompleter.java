package concurrent;

import java.util.concurrent.CompletableFuture;

/**
 * Completes a future once, with a result or a failure.
 */
public final class ResultCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    /**
     * Only the first call to complete or fail takes effect; later calls are ignored.
     */
    public void complete(Object result) {
        future.complete(result);
    }

    public void fail(Throwable error) {
        future.completeExceptionally(error);
    }
}
