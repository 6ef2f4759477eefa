package media.cache

/** A value that is read and changed only under its own lock. */
class GuardedState<T>(private val state: T) {
    /**
     * Locks on the wrapper itself, so every access through lock() is serialized.
     */
    fun <R> lock(block: T.() -> R): R = synchronized(this) { state.block() }
}

fun <T> T.guarded(): GuardedState<T> = GuardedState(this)

class MediaCacheStats {
    var bytesDeleted: Long = 0
    var filesDeleted: Int = 0
}
