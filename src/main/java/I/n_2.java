package I;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Futures that are already complete. */
public class n_2 {
    /** A future completed with null. */
    public static final ListenableFuture<Object> d = Futures.immediateFuture(null);
}
