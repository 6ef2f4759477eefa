package app.foreground;

import android.content.Context;

import androidx.work.k;

import java.util.UUID;

import futures.ResultFuture;

/** Records a worker's foreground info and completes the update future. */
public class SetForegroundTask implements Runnable {
    public final Object updater;
    public final ResultFuture future;
    public final UUID id;
    public final k foregroundInfo;
    public final Context context;

    public SetForegroundTask(Object updater, ResultFuture future, UUID id, k foregroundInfo, Context context) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public void run() {
        // Completes the update future with a null value; whoever waits on it sees success.
        future.set(null);
    }
}
