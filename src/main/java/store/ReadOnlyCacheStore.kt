package store

import kotlin.coroutines.CoroutineContext

/** Reads cached entries on [ioDispatcher]. */
class ReadOnlyCacheStore(@JvmField val ioDispatcher: CoroutineContext)
