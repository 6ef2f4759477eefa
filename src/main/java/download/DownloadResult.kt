package download

import java.io.File

/**
 * Not a data class, so two results for the same file are not equal.
 */
class DownloadResult(val file: File)
