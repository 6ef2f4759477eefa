/*
 * Suspend lambda that collects the whole flow and hands each emitted value to collector through a
 * mode 0 FlowCollectorAdapter.
 */
package app.flow

import callback.ValueConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowLambda(val flow: Flow<Any?>, val collector: ValueConsumer<Any?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(FlowCollectorAdapter(collector, 0))
    }
}
