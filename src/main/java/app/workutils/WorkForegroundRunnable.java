package app.workutils;

import android.content.Context;

import androidx.work.ListenableWorker;

import futures.ResultFuture;
import specs.SpecEntry;

/** Puts a worker marked important into the foreground before it starts. */
public class WorkForegroundRunnable {
    public static final String TAG = "WorkForegroundRunnable";

    public final Context context;
    public final SpecEntry spec;
    public final ListenableWorker worker;
    public final ForegroundUpdater updater;
    /**
     * Created up front, so it exists before any outcome completes it.
     */
    public final ResultFuture future = new ResultFuture();

    /**
     * None of the four is null-checked here.
     */
    public WorkForegroundRunnable(Context context, SpecEntry spec, ListenableWorker worker, ForegroundUpdater updater) {
        this.context = context;
        this.spec = spec;
        this.worker = worker;
        this.updater = updater;
    }
}
