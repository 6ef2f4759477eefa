package g0;

import com.google.common.util.concurrent.SettableFuture;

/** Completes a future once, with a value (b) or a failure (d). */
public class h_2 {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean b(Object value) {
        return future.set(value);
    }

    public boolean d(Throwable error) {
        return future.setException(error);
    }
}
