package app.version

/**
 * JvmField lets Java code read the listener as a plain field.
 */
class CloseClickHolder(@JvmField val onCloseClickListener: Function0<Any?>)
