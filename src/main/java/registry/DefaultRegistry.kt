package registry

/** The registry used when none is given. */
class DefaultRegistry private constructor() {
    companion object {
        /**
         * JvmField exposes INSTANCE to Java as a plain static field.
         */
        @JvmField
        val INSTANCE = DefaultRegistry()
    }
}
