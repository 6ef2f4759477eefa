/*
 * Records one scheduled run for its owning TaskScheduler, whose pause and resume loops read and
 * write deadline and remainingDelay. dispose reports TaskEvent.OnScheduled, then removes the task
 * from the owner's list.
 */
package app.core2;

import media.TaskEvent;

public final class ScheduledTask implements ErrorListener {
    public long deadline;
    public final TaskScheduler owner;
    public long remainingDelay;

    public ScheduledTask(TaskScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        TaskScheduler taskScheduler = this.owner;
        taskScheduler.reporter.report(TaskEvent.OnScheduled);
        taskScheduler.tasks.remove(this);
    }
}
