package concurrent

import com.google.common.util.concurrent.ListenableFuture

/** A result still to come, whose listeners run when it completes. */
typealias PendingResult = ListenableFuture<*>
