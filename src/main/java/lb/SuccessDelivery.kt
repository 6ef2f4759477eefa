package lb

import kotlinx.coroutines.CoroutineScope
import tasks.TaskDispatcher

/** Hands a loaded result to the dispatcher's callback. */
class SuccessDelivery(private val dispatcher: TaskDispatcher, private val result: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the result string unchanged to the callback's success path.
        dispatcher.callback.onSuccess(result)
    }
}
