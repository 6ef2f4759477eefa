package request

import kotlin.coroutines.CoroutineContext

/** A request whose response is handled in [body], the context its work runs in. */
class ResponseRequest(@JvmField val body: CoroutineContext)
