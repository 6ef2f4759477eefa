package polling;

/** A repeated poll for the user's data; done ends it, retryable says whether it may run again. */
public class PollTask {
    public final Object bridge;
    public boolean retryable = true;
    public boolean done;
    public int attempts;

    public PollTask(Object bridge) {
        this.bridge = bridge;
    }

    /** Marks the poll to run again. */
    public void retry() {
        // Counts retries only; a task never retried keeps 0.
        attempts++;
        done = false;
    }
}
