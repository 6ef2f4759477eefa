package components;

import java.util.HashMap;
import java.util.Map;

/** Holds one component per type. */
public final class ComponentContainer {
    public final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * Null when nothing is registered for exactly this type. Supertypes are not searched.
     */
    public Object get(Class<?> type) {
        return components.get(type);
    }
}
