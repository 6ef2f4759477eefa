package lb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import media.StatusMessage
import tasks.TaskDispatcher

/** Hands a failed load's status to the dispatcher's callback. */
class b_2(private val dispatcher: TaskDispatcher, private val status: StatusMessage, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dispatcher.callback.onFailure(Exception(status.message))
    }
}
