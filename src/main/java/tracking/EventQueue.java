package tracking;

/**
 * Puts events on the dispatcher's stored queue and has it send them.
 */
public class EventQueue {

    private final ApiDispatcher dispatcher;

    public EventQueue(ApiDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void enqueue(ApiEvent event) {
        ApiDispatcher.QueueStore store = dispatcher.queueStore;
        // Locked on the QueueStore so adds from several threads do not interleave; sending is
        // scheduled after the lock is released.
        synchronized (store) {
            store.queue.add(event.toJson());
        }
        dispatcher.processNext();
    }

    public void drain() {
        dispatcher.processNext();
    }
}
