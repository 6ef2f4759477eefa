package coroutines

/** A continuation that a callback resumes or cancels later. */
typealias PendingContinuation = kotlinx.coroutines.CancellableContinuation<Any?>
