package proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Selector 3: a billing response listener whose args are (query, callback); a response runs callback. */
class ArgsInvocationHandler(val owner: Any, val args: Array<Any?>, val selector: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, callArgs: Array<out Any?>?): Any? {
        // Object's methods are answered here, so equals, hashCode and toString never run the
        // callback.
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> proxy === callArgs?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> "ArgsInvocationHandler($selector)"
            }
        }
        (args[1] as Runnable).run()
        // Every other method gets null, so a proxied method with a primitive return type would
        // fail.
        return null
    }
}
