package futures;

/** Helpers for futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future of all the values; a future that fails or is cancelled gives null in its place. */
    public static com.google.common.util.concurrent.ListenableFuture<java.util.List<Object>> successfulAsList(java.util.List<? extends com.google.common.util.concurrent.ListenableFuture<?>> futures) {
        return com.google.common.util.concurrent.Futures.successfulAsList((Iterable) futures);
    }

    /** The input's value, mapped by function once the input is done. */
    public static com.google.common.util.concurrent.ListenableFuture<Object> transform(com.google.common.util.concurrent.ListenableFuture<?> input, com.google.common.util.concurrent.AsyncFunction<Object, Object> function, java.util.concurrent.Executor executor) {
        return com.google.common.util.concurrent.Futures.transformAsync((com.google.common.util.concurrent.ListenableFuture<Object>) input, function, executor);
    }

    /** The future's outcome, where cancelling the result leaves the future itself running. */
    public static <V> com.google.common.util.concurrent.ListenableFuture<V> nonCancellationPropagating(com.google.common.util.concurrent.ListenableFuture<V> future) {
        return com.google.common.util.concurrent.Futures.nonCancellationPropagating(future);
    }
}
