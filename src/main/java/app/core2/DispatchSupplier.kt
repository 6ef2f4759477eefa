package app.core2

import kotlinx.coroutines.Dispatchers

class DispatchSupplier(
    @JvmField val base: ServiceLocator,
    @JvmField val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Variants 2 and onward defer to the shared MainDispatcherSupplier instances; base is never
        // read here.
        return when (variant) {
            0 -> Dispatchers.Default
            1 -> Dispatchers.IO
            2 -> MainDispatcherSupplier.main()
            else -> MainDispatcherSupplier.mainImmediate()
        }
    }
}
