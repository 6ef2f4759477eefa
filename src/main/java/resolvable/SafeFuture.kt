package resolvable

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

/** A future that its owner completes through [delegate]; everyone else only reads it. */
class SafeFuture(@JvmField val delegate: SettableFuture<Any?>) : ListenableFuture<Any?> by delegate
