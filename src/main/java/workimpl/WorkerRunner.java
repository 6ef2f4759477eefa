package workimpl;

import androidx.work.ListenableWorker;
import androidx.work.q_2;

import com.google.common.util.concurrent.ListenableFuture;
import specs.SpecEntry;

/** Runs one worker for its work spec and keeps its result. */
public class WorkerRunner {
    public static final String TAG = "WorkerWrapper";

    public final SpecEntry workSpec;
    public final ListenableWorker worker;
    /**
     * workFuture and result stay null until set; finished only ever turns true, through finish().
     */
    public ListenableFuture<Object> workFuture;
    public q_2 result;
    public boolean finished;

    public WorkerRunner(SpecEntry workSpec, ListenableWorker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    public void finish() {
        finished = true;
    }
}
