package service

/** Holds a provider that builds the service each time it is invoked. */
class ServiceHolder(@JvmField val provider: Function0<Any?>)
