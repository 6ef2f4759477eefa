package flow

/** Collects values of any type. */
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
