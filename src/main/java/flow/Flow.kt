package flow

/** A flow of values of any type. */
typealias Flow = kotlinx.coroutines.flow.Flow<Any?>
