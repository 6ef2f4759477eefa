package I;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a value into a future. */
public interface a {
    ListenableFuture<?> apply(Object value);
}
