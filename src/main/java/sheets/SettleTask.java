package sheets;

import android.view.View;

import io.bidmachine.TaskRunnable;

/** Moves a bottom sheet to its target state while the drag helper settles (TaskRunnable task 24). */
public class SettleTask {

    public final Object behavior;
    private final View view;
    public boolean posted;
    public int targetState;
    private final TaskRunnable runnable = new TaskRunnable(this, 24);

    public SettleTask(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettling(int targetState) {
        this.targetState = targetState;
        // Only one post is queued; while posted is true, later calls just replace targetState.
        if (!posted) {
            view.postOnAnimation(runnable);
            // Nothing in this class resets posted.
            posted = true;
        }
    }
}
