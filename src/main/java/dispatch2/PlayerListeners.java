package dispatch2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * A player's listeners; each event goes to all of them with its id.
 */
public final class PlayerListeners {
    /**
     * Copy-on-write, so adding or removing a listener during send does not disturb the loop.
     */
    public final CopyOnWriteArrayList<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();

    public void send(int eventId, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) {
            listener.accept(eventId, event);
        }
    }
}
