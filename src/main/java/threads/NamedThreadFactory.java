package threads;

import java.util.concurrent.ThreadFactory;

/** Makes threads that carry the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable task) {
        // Every thread gets the same name, so threads cannot be told apart by name.
        return new Thread(task, name);
    }
}
