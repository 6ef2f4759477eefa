package events

/** A payload to send, with its priority and optional product data. */
class Event(@JvmField val payload: Any?, @JvmField val priority: Priority, @JvmField val productData: Any?)
