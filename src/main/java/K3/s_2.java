package K3;

import java.lang.reflect.Method;

/** Reflection helper for the billing client; the same as billing.ReflectionUtils. */
public final class s_2 {
    private s_2() {
    }

    /** Calls method on receiver when it is an instance of clazz; returns null when it can't. */
    public static Object o(Class<?> clazz, Method method, Object receiver, Object... args) {
        return billing.ReflectionUtils.invokeMethod(clazz, method, receiver, args);
    }
}
