// Stand-in for WorkManager's ListenableWorker: a worker's id, foreground flag and start.
package androidx.work;

import java.util.UUID;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableWorker {
    /**
     * Random; WorkManager supplies it instead.
     */
    public final UUID id = UUID.randomUUID();
    public boolean runInForeground;

    public UUID getId() {
        return id;
    }

    public void setRunInForeground(boolean runInForeground) {
        this.runInForeground = runInForeground;
    }

    public abstract ListenableFuture<Object> startWork();
}
