package audio;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands an audio renderer's errors to its listeners on the handler's thread.
 */
public final class AudioEventDispatcher {
    public final Handler handler;
    /**
     * Copy-on-write, so listeners can be added or removed while an event is looping over them.
     */
    public final CopyOnWriteArrayList<Consumer<Exception>> sinkErrorListeners = new CopyOnWriteArrayList<>();

    public AudioEventDispatcher(Handler handler) {
        this.handler = handler;
    }
}
