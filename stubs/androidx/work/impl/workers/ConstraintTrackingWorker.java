// Stand-in for WorkManager's ConstraintTrackingWorker: its lock, cancelled flag and result future.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;
import futures.ResultFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object c = new Object();
    public volatile boolean d;
    public final ResultFuture e = new ResultFuture();
    /** Log tag. */
    public static final String g = "ConstraintTrkngWrkr";
    public Context applicationContext;
    public Data inputData = new Data();
    public WorkerFactory workerFactory = new WorkerFactory();
    public Executor taskExecutor = Runnable::run;
    public Executor backgroundExecutor = Runnable::run;
    /** The worker parameters handed on to the delegate. */
    public Object b;
    /** The delegate worker. */
    public ListenableWorker f;

    @Override
    public ListenableFuture<Object> startWork() {
        // Never starts a delegate; WorkManager's version runs one first.
        return e;
    }
}
