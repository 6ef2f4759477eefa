package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.TaskEvent;

/** Keeps the task events reported to it, in order. */
public class EventReporter {
    /**
     * Copy-on-write lets readers iterate while other threads report, with no
     * ConcurrentModificationException.
     */
    public final List<TaskEvent> reported = new CopyOnWriteArrayList<>();

    public void report(TaskEvent event) {
        reported.add(event);
    }
}
