package I;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a value into a future. */
public interface AsyncFunction {
    /**
     * Takes and returns untyped values; the caller knows the real types.
     */
    ListenableFuture<?> apply(Object value);
}
