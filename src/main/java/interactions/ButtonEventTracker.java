package interactions;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The names of the button events that are tracked.
 */
public final class ButtonEventTracker {
    /**
     * Copy-on-write, so readers iterate without locking while the rare writes copy the set.
     */
    public static final Set<String> trackedEvents = new CopyOnWriteArraySet<>();

    private ButtonEventTracker() {
    }
}
