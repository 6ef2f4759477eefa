package g0;

import com.google.common.util.concurrent.SettableFuture;

/** Completes a future once, with a value or a failure. */
public class Completer {
    public final SettableFuture<Object> future = SettableFuture.create();

    /**
     * Only the first set or setException takes effect; later calls return false.
     */
    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }
}
