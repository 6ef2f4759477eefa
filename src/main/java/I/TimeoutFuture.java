package I;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A future that takes the result of another, or null once a timeout passes. */
public final class TimeoutFuture extends AbstractFuture<Object> {
    public TimeoutFuture(g0.SafeFuture future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        // Whichever set call comes first decides the value; AbstractFuture ignores the later one,
        // so a late timeout has no effect.
        future.delegate.addListener(() -> set(future.delegate.value), Runnable::run);
        scheduler.schedule(() -> set(null), timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
