package reflect;

import java.lang.reflect.Field;

/**
 * Reads fields by name, private ones included, searching the class and its superclasses.
 */
public final class Reflection {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private Reflection() {
    }

    /** Follows the field names in turn from obj; null once a step gives null. */
    public static Object readFieldPath(Object obj, String[] path) throws IllegalAccessException {
        Object current = obj;
        for (String name : path) {
            if (current == null) {
                return null;
            }
            // Each step uses the value's runtime class, so it can reach fields that the previous
            // step's declared type doesn't show.
            current = readField(current, current.getClass(), name);
        }
        return current;
    }

    /** The field's value, or null when neither cls nor a superclass declares it. */
    public static Object readField(Object obj, Class<?> cls, String name) throws IllegalAccessException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // Needed for private fields; without it, get throws IllegalAccessException.
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            }
        }
        // A field that exists but holds null also gives null, so callers can't tell the two cases
        // apart.
        return null;
    }
}
