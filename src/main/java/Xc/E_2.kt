package Xc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias C_2 = CoroutineScope

object E_2 {
    /** launch with its defaults: a null start is CoroutineStart.DEFAULT. */
    @JvmStatic
    fun w(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

    /** CoroutineScope(context): a scope over the context, given a Job when it has none. */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** SupervisorJob(): a job whose children fail without cancelling it. */
    @JvmStatic
    fun e(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()
}
