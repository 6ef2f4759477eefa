package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Open, so a subclass can return another dispatcher in place of IO.
 */
open class CacheDispatchers {
    open fun io(): CoroutineDispatcher = Dispatchers.IO
}
