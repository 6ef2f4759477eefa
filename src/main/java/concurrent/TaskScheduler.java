package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import io.bidmachine.TaskRunnable;

/**
 * Runs scheduled tasks on its backend's executor; each runner (TaskRunnable task 21) takes ready
 * tasks until none is left.
 */
public class TaskScheduler {

    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public static class Backend {
        public final ThreadPoolExecutor executor;

        public Backend(ThreadPoolExecutor executor) {
            this.executor = executor;
        }
    }

    public final Backend backend;
    private final ArrayDeque<Task> ready = new ArrayDeque<>();

    public TaskScheduler(Backend backend) {
        this.backend = backend;
    }

    public void schedule(Task task) {
        synchronized (this) {
            // A runner is started for every scheduled task, so a runner may find the queue already
            // drained.
            ready.add(task);
        }
        backend.executor.execute(new TaskRunnable(this, 21));
    }

    /** The next ready task, or null when none is left; call with this scheduler locked. */
    public Task awaitTaskToRun() {
        // Does not block: poll returns null at once when the queue is empty.
        return ready.poll();
    }

    public static void runTask(TaskScheduler scheduler, Task task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        // The thread carries the task's name while the task runs. The finally block restores the
        // old name even if the task throws.
        thread.setName(task.name);
        try {
            task.runOnce();
        } finally {
            thread.setName(oldName);
        }
    }
}
