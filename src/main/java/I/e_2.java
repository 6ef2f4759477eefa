package I;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A future that takes the result of another, or null once a timeout passes. */
public final class e_2 implements d6.d_2 {
    public final g0.j_2 result = new g0.j_2();

    public e_2(g0.k_2 future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        future.c.addListener(() -> result.set(future.c.value), Runnable::run);
        scheduler.schedule(() -> result.set(null), timeoutMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        result.addListener(listener, executor);
    }
}
