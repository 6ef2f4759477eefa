package completions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import configrefresh.RefreshState;
import java.util.List;

/** Kind 23: ends the refresh, whatever its outcome, and hands on the refresh task. */
public final class FinalContinuation implements Continuation<List<Task<?>>, Object> {
    public final int kind;
    public final RefreshState state;
    public final Task<Object> refresh;

    public FinalContinuation(int kind, RefreshState state, Task<Object> refresh) {
        this.kind = kind;
        this.state = state;
        this.refresh = refresh;
    }

    /**
     * The outcomes in done are ignored, so refreshing is cleared even when tasks failed. The
     * refresh task itself is returned, not its result.
     */
    @Override
    public Object then(Task<List<Task<?>>> done) {
        state.onFinished();
        return refresh;
    }
}
