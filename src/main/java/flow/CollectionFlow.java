package flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collects the items queued on a flow.
 */
public final class CollectionFlow {
    /** Told of each item that collectItems takes. */
    public interface Listener {
        void onCollected(FlowItem item);
    }

    private final List<Object> collected = new ArrayList<>();
    public Listener listener;

    public CollectionFlow() {
    }

    public CollectionFlow(Listener listener) {
        this.listener = listener;
    }

    /** Collects the items without telling the listener. */
    public void collect(List<?> items) {
        // Locks on the list, so collect can run from several threads.
        synchronized (collected) {
            collected.addAll(items);
        }
    }

    /** Collects one item and tells the listener; it never suspends. */
    public Object collectItems(Object item, Continuation<? super Unit> continuation) {
        // Items that are not FlowItems are dropped silently, and the call still returns Unit.
        if (item instanceof FlowItem) {
            collect(Collections.singletonList(item));
            if (listener != null) {
                listener.onCollected((FlowItem) item);
            }
        }
        // Returning Unit rather than COROUTINE_SUSPENDED means the continuation is never resumed
        // later.
        return Unit.INSTANCE;
    }
}
