package N3

import kotlin.coroutines.CoroutineContext

object f_2 {
    /** Joins two coroutine contexts; elements of [right] replace those of [left] with the same key. */
    @JvmStatic
    fun G(left: CoroutineContext, right: CoroutineContext): CoroutineContext = left + right
}
