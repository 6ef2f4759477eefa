package consumers;

import java.lang.reflect.Method;

/**
 * A registered consumer and how to remove it again.
 */
public final class ListenerRegistration {
    public final Method removeMethod;
    public final Object target;
    public final Object consumer;

    public ListenerRegistration(Method removeMethod, Object target, Object consumer) {
        this.removeMethod = removeMethod;
        this.target = target;
        this.consumer = consumer;
    }

    /**
     * Exceptions thrown by the remove method arrive wrapped in InvocationTargetException.
     */
    public void dispose() throws ReflectiveOperationException {
        removeMethod.invoke(target, consumer);
    }
}
