package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Futures that are done from the start. */
public final class ImmediateFuture {
    /**
     * Shared and already done with null, so get returns at once.
     */
    public static final ListenableFuture<Object> NULL_FUTURE = Futures.immediateFuture(null);

    private ImmediateFuture() {
    }
}
