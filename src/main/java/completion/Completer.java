package completion;

import java.util.concurrent.CompletableFuture;

/** Completes a caller's future. */
public class Completer extends CompletableFuture<Object> {

    /**
     * Returns false when the future was already completed, so the first result wins.
     */
    public boolean set(Object result) {
        return complete(result);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
