package media

import kotlin.coroutines.CoroutineContext

class MediaCacheContext(@JvmField val dispatcherProvider: DispatcherProvider) {
    /**
     * A fun interface, so a lambda can supply the coroutine context.
     */
    fun interface DispatcherProvider {
        fun provide(): CoroutineContext
    }
}
