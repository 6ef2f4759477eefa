// Stand-in for BidMachine's AdResponseCacheParamsCollector: only the dispatcher its cache reads run on.
package io.bidmachine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class AdResponseCacheParamsCollector(@JvmField val ioDispatcher: CoroutineContext = Dispatchers.IO)
