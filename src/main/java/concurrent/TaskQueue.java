package concurrent;

/** A named queue that tasks belong to. */
public class TaskQueue {

    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }

    /**
     * Returns the name so log lines show the queue directly.
     */
    @Override
    public String toString() {
        return name;
    }
}
