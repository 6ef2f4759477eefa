/*
 * Keeps a list of ScheduledTasks and pauses and resumes them. On pause it turns each absolute
 * deadline into a remaining delay; on resume it turns that delay back into a deadline and reposts
 * the task on TaskRunner. Every listener callback is an empty hook for subclasses, and getKey is
 * left to them. saveRemaining or pauseAndClear must run before resumeAll, because resumeAll only
 * reads the stored remaining delays.
 */
package app.core2;

import java.util.concurrent.CopyOnWriteArrayList;

import events.EventReporter;

import scheduling.TaskRunner;

public abstract class TaskScheduler implements IntegerListener, ResetListener, BandwidthListener, FinishListener {
    /**
     * Copy-on-write, so these loops walk a snapshot. A task that disposes itself, and so removes
     * itself from this list, does not disturb iteration.
     */
    public final CopyOnWriteArrayList<ScheduledTask> tasks;
    public final EventReporter reporter;

    public TaskScheduler(EventReporter reporter) {
        this.reporter = reporter;
        this.tasks = new CopyOnWriteArrayList<>();
    }

    @Override // app.core2.BandwidthListener
    public void onBandwidthSample(long elapsedMs, long totalBytes, float bandwidthKbps) {
    }

    @Override // app.core2.FinishListener
    public void onFinished() {
    }

    @Override // app.core2.IntegerListener
    public void onIntegerRemoved(Integer id) {
    }

    @Override // app.core2.IntegerListener
    public void onIntegerUpdated(Integer state) {
    }

    @Override // app.core2.ResetListener
    public void onReset() {
    }

    public void onStart() {
    }

    public void onStringChanged(String state) {
    }

    /**
     * Turns each deadline into a remaining delay floored at 0, then cancels the run. For example,
     * a deadline 3000 ms ahead, saved 1000 ms later, stores 2000.
     */
    public final void saveRemaining() {
        for (ScheduledTask scheduledTask : this.tasks) {
            scheduledTask.remainingDelay = Math.max(scheduledTask.deadline - System.currentTimeMillis(), 0L);
            TaskRunner.cancel(scheduledTask);
        }
    }

    /**
     * Sets each deadline to now plus the saved delay and reposts the task. A delay of 0, whether
     * from a past-due deadline or a task never saved, runs at once.
     */
    public final void resumeAll() {
        for (ScheduledTask scheduledTask : this.tasks) {
            long remaining = scheduledTask.remainingDelay;
            scheduledTask.deadline = System.currentTimeMillis() + remaining;
            if (remaining > 0) {
                TaskRunner.postDelayed(scheduledTask, remaining);
            } else {
                TaskRunner.post(scheduledTask);
            }
        }
    }

    public abstract String getKey();

    /**
     * Does the same save and cancel as saveRemaining, then drops every task, so a later resumeAll
     * posts nothing.
     */
    public void pauseAndClear() {
        for (ScheduledTask scheduledTask : this.tasks) {
            scheduledTask.remainingDelay = Math.max(scheduledTask.deadline - System.currentTimeMillis(), 0L);
            TaskRunner.cancel(scheduledTask);
        }
        this.tasks.clear();
    }
}
