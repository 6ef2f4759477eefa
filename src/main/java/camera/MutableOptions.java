package camera;

import java.util.HashMap;
import java.util.Map;

/**
 * Options that can still change.
 */
public final class MutableOptions {
    /**
     * Changes made here after Options.from do not show in that copy.
     */
    public final Map<String, Object> values = new HashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }
}
