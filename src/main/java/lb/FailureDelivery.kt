package lb

import kotlinx.coroutines.CoroutineScope
import media.StatusMessage
import tasks.TaskDispatcher

/** Hands a failed load's status to the dispatcher's callback. */
class FailureDelivery(private val dispatcher: TaskDispatcher, private val status: StatusMessage) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wraps the status message in a plain Exception so the callback receives a throwable.
        dispatcher.callback.onFailure(Exception(status.message))
    }
}
