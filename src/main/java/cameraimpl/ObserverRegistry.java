package cameraimpl;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Observers, and those of them that are active.
 */
public abstract class ObserverRegistry {
    public final ObserverState state = new ObserverState();
    /**
     * Copy-on-write, so iteration sees a snapshot while observers are added or removed.
     */
    public final Set<Object> activeObservers = new CopyOnWriteArraySet<>();
}
