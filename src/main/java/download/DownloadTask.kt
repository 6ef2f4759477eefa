package download

import kotlinx.coroutines.Deferred

/** A running download; its outcome, or the error it failed with, once it ends. */
class DownloadTask(private val deferred: Deferred<DownloadResult?>) {
    /**
     * Failures, cancellation included, come back as a failed Result instead of being thrown.
     */
    suspend fun awaitTaskResult(): Result<DownloadResult?> = runCatching { deferred.await() }
}
