package channel;

import java.util.HashMap;
import java.util.Map;

/** Holds the instances that the Flutter side refers to by identifier. */
public class InstanceManager {
    public final Map<Long, Object> instances = new HashMap<>();

    public void register(long identifier, Object instance) {
        // Registering an identifier again replaces the earlier instance.
        instances.put(identifier, instance);
    }
}
