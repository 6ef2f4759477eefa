package d6;

import java.util.concurrent.Executor;

/** A future that runs listeners when it completes. */
public interface d_2 {
    void addListener(Runnable listener, Executor executor);
}
