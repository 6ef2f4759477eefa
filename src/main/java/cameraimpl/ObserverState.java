package cameraimpl;

import java.util.ArrayList;

/**
 * The observers of a registry.
 */
public final class ObserverState {
    /**
     * A plain ArrayList; access from several threads must be ordered by the callers.
     */
    public final ArrayList<Object> observers = new ArrayList<>();
}
