package concurrent;

/** A named unit of work in a queue. */
public class Task {

    public final String name;
    public final TaskQueue queue;
    private final Runnable body;

    public Task(String name, TaskQueue queue, Runnable body) {
        this.name = name;
        this.queue = queue;
        this.body = body;
    }

    /**
     * Runs the body on the calling thread, and exceptions reach the caller.
     */
    public void runOnce() {
        body.run();
    }

    @Override
    public String toString() {
        return name;
    }
}
