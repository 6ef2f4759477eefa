/*
 * Schedules expiration tasks on the main Handler. scheduleTask clears the holder's cancelled flag
 * before posting so a reused holder runs; cancelTask sets the flag and removes pending posts.
 */
package io.bidmachine;

import tasks.TaskHolder;
import utils.ContextUtils;

public final class HandlerTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public final void scheduleTask(TaskHolder task, long delay) {
        task.cancelled.set(false);
        ContextUtils.mainHandler.postDelayed(task, delay);
    }

    @Override
    public final void cancelTask(TaskHolder task) {
        task.cancelled.set(true);
        ContextUtils.mainHandler.removeCallbacks(task);
    }

}
