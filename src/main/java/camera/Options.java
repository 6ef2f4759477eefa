package camera;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A fixed copy of options.
 */
public final class Options {
    public final Map<String, Object> values;

    private Options(Map<String, Object> values) {
        // Copied, then wrapped: later changes to the source do not show, and puts throw.
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public static Options from(MutableOptions options) {
        return new Options(options.values);
    }
}
