package I;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A future that takes the result of another, or null once a timeout passes. */
public final class e_2 extends AbstractFuture<Object> {
    public e_2(g0.k_2 future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        future.c.addListener(() -> set(future.c.value), Runnable::run);
        scheduler.schedule(() -> set(null), timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
