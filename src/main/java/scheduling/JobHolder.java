package scheduling;

import kotlinx.coroutines.Job;

/** Holds a job that TaskRunnable task 10 starts. */
public class JobHolder {

    /**
     * Only holds the job; nothing here starts or cancels it.
     */
    public final Job job;

    public JobHolder(Job job) {
        this.job = job;
    }
}
