package futures;

import app.tasks.ResultCallback;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Chains work onto listenable futures.
 */
public final class Futures {
    private Futures() {
    }

    /** Tells the callback the future's outcome, on the executor. */
    public static <V> void addCallback(ListenableFuture<V> future, ResultCallback callback, Executor executor) {
        // Adapts Guava's FutureCallback to ResultCallback: exactly one of success or failure
        // reaches the callback, run on executor.
        com.google.common.util.concurrent.Futures.addCallback(future, new FutureCallback<V>() {
            @Override
            public void onSuccess(V result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        }, executor);
    }

    /** A future with the same outcome whose cancellation leaves the given one running. */
    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
        // Cancelling the result leaves the input running, while the input's own cancellation still
        // shows in the result.
        return com.google.common.util.concurrent.Futures.nonCancellationPropagating(future);
    }
}
