package app.ads.tasks;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands a renderer's events to its listeners on the handler's thread; without a handler events
 * are dropped.
 */
public final class EventDispatcher {
    public final Handler handler;
    /**
     * Copy-on-write, so listeners can be added or removed while an event is being delivered.
     */
    public final CopyOnWriteArrayList<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }
}
