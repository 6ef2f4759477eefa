package billing

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Reflection helpers for the billing client. */
object ReflectionUtils {
    /** Calls method on receiver when it is an instance of clazz; null when it can't. */
    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method?, receiver: Any?, vararg args: Any?): Any? {
        // A null receiver passes this check, as a static method needs.
        if (method == null || (receiver != null && !clazz.isInstance(receiver))) {
            return null
        }
        // Other exceptions, such as IllegalArgumentException for wrong arguments, still propagate.
        return try {
            method.invoke(receiver, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
    }
}
