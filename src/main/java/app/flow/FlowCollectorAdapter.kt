/*
 * Routes each emitted value by mode. Mode 0 passes it to a ValueConsumer and mode 2 sets a
 * StateHolder's state; any other mode puts it into a channel, with null replaced by
 * NullMarker.VALUE.
 */
package app.flow

import callback.ValueConsumer
import channels.ChannelHolder
import kotlinx.coroutines.flow.FlowCollector
import marker.NullMarker
import pipeline.EndOfStream
import pipeline.Pipeline
import state.Event
import state.StateHolder

class FlowCollectorAdapter(val sub: Any?, val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> (sub as ValueConsumer<Any?>).accept(value)
            // Mode 1 ignores the value and drains the pipeline unless its head already holds
            // EndOfStream.
            1 -> (sub as Pipeline).run {
                val last = head.current()
                if (last !is EndOfStream) {
                    Pipeline.drain(this, true)
                }
            }
            2 -> (sub as StateHolder).state.set(value as Event)
            else -> (sub as ChannelHolder).channel.put(value ?: NullMarker.VALUE)
        }
    }
}
