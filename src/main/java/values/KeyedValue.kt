package values

/** A value handed to a BiConsumer with its key. */
class KeyedValue(val value: Any?)
