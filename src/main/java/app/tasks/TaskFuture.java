package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once it completes. */
public interface TaskFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
