package app.core2

import dispatch.DispatcherSet

class DispatchSupplier(
    @JvmField val base: ServiceLocator,
    @JvmField val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Variants 2 and onward defer to the shared DefaultValueSupplier instances; base is never
        // read here.
        return when (variant) {
            0 -> DispatcherSet.defaultDispatcher
            1 -> DispatcherSet.ioDispatcher
            2 -> DefaultValueSupplier.emptyProvider()
            else -> DefaultValueSupplier.altProvider()
        }
    }
}
