package media

/**
 * No equals override, so two keys with the same value are still different keys.
 */
class TaskKey(@JvmField val value: String)
