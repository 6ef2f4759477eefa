package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** The query's response listener: a response runs callback. */
class QueryResponseHandler(val wrapper: BillingClientWrapper, val query: PurchaseQuery, val callback: Runnable) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Object methods are answered here, so logging or comparing the proxy never runs the
        // callback.
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> "QueryResponseHandler(${query.productType})"
            }
        }
        // Every listener method runs the callback, ignores its arguments and returns null.
        callback.run()
        return null
    }
}
