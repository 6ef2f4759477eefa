package billing

import java.lang.reflect.Method

/** A billing client of version 5 or later, whose query takes params built by newBuilder().setProductType().build(). */
class BillingClientWrapperV5(
    billingClient: Any?,
    billingClientClass: Class<*>,
    queryMethod: Method?,
    listenerInterface: Class<*>,
    val queryParamsClass: Class<*>,
    val queryParamsBuilderClass: Class<*>,
) : BillingClientWrapper(billingClient, billingClientClass, queryMethod, listenerInterface) {
    /**
     * Looked up by name only; the first public match wins, and the result is null when absent.
     */
    val newBuilderMethod: Method? = queryParamsClass.methods.firstOrNull { it.name == "newBuilder" }
    val setProductTypeMethod: Method? = queryParamsBuilderClass.methods.firstOrNull { it.name == "setProductType" }
    val buildMethod: Method? = queryParamsBuilderClass.methods.firstOrNull { it.name == "build" }
}
