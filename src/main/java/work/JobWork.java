package work;

import android.app.job.JobWorkItem;

import io.flutter.plugins.firebase.messaging.JobIntentService;

/** Work taken from a job's parameters; completing it hands it back to the job. */
public class JobWork extends WorkItem {

    private final JobIntentService.Engine engine;
    private final JobWorkItem item;

    public JobWork(JobIntentService.Engine engine, JobWorkItem item) {
        super(item.getIntent());
        this.engine = engine;
        this.item = item;
    }

    @Override
    public void complete() {
        // Done under the engine's lock so completion doesn't race with params being cleared; once
        // params is null, the item is dropped without being completed.
        synchronized (engine.lock) {
            if (engine.params != null) {
                engine.params.completeWork(item);
            }
        }
    }
}
