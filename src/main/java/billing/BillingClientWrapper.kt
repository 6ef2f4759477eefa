package billing

import java.lang.reflect.Method

/** A billing client before version 5, reached by reflection. */
open class BillingClientWrapper(
    val billingClient: Any?,
    val billingClientClass: Class<*>,
    val queryMethod: Method?,
    val listenerInterface: Class<*>,
)
