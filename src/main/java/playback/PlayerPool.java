package playback;

import java.util.HashMap;
import java.util.Map;

/**
 * The players of a controller, by item key.
 */
public final class PlayerPool {
    /**
     * HashMap is unsynchronized; use from several threads needs outside locking.
     */
    public final Map<Object, Object> players = new HashMap<>();
}
