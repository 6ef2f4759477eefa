package scheduling;

import kotlinx.coroutines.Job;

/** Holds a job that d_2 task 10 starts. */
public class JobHolder {

    public final Job job;

    public JobHolder(Job job) {
        this.job = job;
    }
}
