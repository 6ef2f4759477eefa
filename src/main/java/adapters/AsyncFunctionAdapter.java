package adapters;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Runs a plain function as an asynchronous one: its result comes back as a done future. */
public final class AsyncFunctionAdapter implements AsyncFunction<Object, Object> {
    private final Function<Object, Object> function;

    public AsyncFunctionAdapter(Function<Object, Object> function, int kind) {
        this.function = function;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        // The function runs on the calling thread; if it throws, the exception escapes apply.
        return Futures.immediateFuture(function.apply(input));
    }
}
