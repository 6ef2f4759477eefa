package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;

/** A future completed from outside: with a value, a failure, or the outcome of another future. */
public class ResultFuture implements ListenableFuture<Object> {
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable throwable) {
        return future.completeExceptionally(throwable);
    }

    /** Completes like the other future once it is done; false when this one is already done. */
    public boolean setFuture(ListenableFuture<?> other) {
        // complete works only once, so if this future finishes after this check, the other's
        // outcome is later ignored.
        if (future.isDone()) {
            return false;
        }
        // Runnable::run runs the listener on whichever thread completes other, so it must stay
        // short.
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                // Unwraps the ExecutionException, so callers see the other future's own failure.
                setException(e.getCause());
            } catch (CancellationException e) {
                // The other's cancellation becomes cancellation here, without interrupt.
                cancel(false);
            } catch (InterruptedException e) {
                setException(e);
            }
        }, Runnable::run);
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Fires on success, failure and cancellation alike. When already done, it runs at once
        // from this call through executor.
        future.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // CompletableFuture ignores mayInterruptIfRunning.
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
