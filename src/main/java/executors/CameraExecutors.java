package executors;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class CameraExecutors {
    private CameraExecutors() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor() {
        // A slow task blocks the caller, and tasks run in the order they are submitted.
        return MoreExecutors.directExecutor();
    }
}
