package camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a configuration; extenders add to it.
 */
public class ConfigBuilder {
    public final List<Object> extenders = new ArrayList<>();

    public void addExtender(Object extender) {
        // Kept in the order added; the same extender added twice is kept twice.
        extenders.add(extender);
    }
}
