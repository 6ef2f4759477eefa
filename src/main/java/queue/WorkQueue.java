package queue;

import java.util.ArrayDeque;

/** Work items waiting in order. */
public class WorkQueue {
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public synchronized void submit(Object item) {
        // ArrayDeque refuses null, so a null item throws NullPointerException.
        items.add(item);
    }
}
