package state;

import java.util.HashMap;
import java.util.Map;

/** A snapshot of values to store, by name. */
public class PlayerState {
    /**
     * A second value under the same name replaces the first; a null name is allowed.
     */
    public final Map<String, Object> values = new HashMap<>();
}
