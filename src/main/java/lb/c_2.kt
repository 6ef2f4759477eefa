package lb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tasks.TaskDispatcher

/** Hands a loaded result to the dispatcher's callback. */
class c_2(private val dispatcher: TaskDispatcher, private val result: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dispatcher.callback.onSuccess(result)
    }
}
