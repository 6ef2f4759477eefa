package download

/**
 * A data class, so equality covers both the URL and the task.
 */
data class DownloadRequest(val url: String, val task: DownloadTask)
