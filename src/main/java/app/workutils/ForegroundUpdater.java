package app.workutils;

import java.util.concurrent.Executor;

/** Moves running work into the foreground; its tasks run on taskExecutor. */
public class ForegroundUpdater {
    /**
     * Foreground work runs here, not on the caller's thread.
     */
    public final Executor taskExecutor;

    public ForegroundUpdater(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
