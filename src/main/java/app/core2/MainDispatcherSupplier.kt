/*
 * Supplies Dispatchers.Main for variant 0 and Main.immediate otherwise. The two companion
 * instances let callers share one supplier per dispatcher instead of allocating new ones.
 */
package app.core2

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

class MainDispatcherSupplier(
    arity: Int,
    @JvmField val variant: Int,
) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> Dispatchers.Main
            else -> Dispatchers.Main.immediate
        }
    }

    companion object {
        @JvmField
        val main = MainDispatcherSupplier(0, 0)

        @JvmField
        val mainImmediate = MainDispatcherSupplier(0, 1)
    }
}
