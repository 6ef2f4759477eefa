package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import configrefresh.RefreshState;

/** Kind 9: once both loads are done, keeps the config when both succeeded, else fails with the first error. */
public final class TaskContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    public final int kind;
    public final RefreshState state;
    public final Task<Object> first;
    public final Task<Object> second;

    public TaskContinuation(int kind, RefreshState state, Task<Object> first, Task<Object> second) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> allDone) {
        // When both loads failed, the first load's exception is the one reported. A failure
        // without an exception is reported as an IllegalStateException instead.
        if (!first.isSuccessful()) {
            return Tasks.forException(first.getException() != null ? first.getException() : new IllegalStateException("first load failed"));
        }
        if (!second.isSuccessful()) {
            return Tasks.forException(second.getException() != null ? second.getException() : new IllegalStateException("second load failed"));
        }
        // Reached only when both loads succeeded. The state receives both results, but this task's
        // result is only the first load's.
        state.onLoaded(first.getResult(), second.getResult());
        return Tasks.forResult(first.getResult());
    }
}
