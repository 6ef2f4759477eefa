package app.core

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The debug log file of one app start, named after its start [timestamp], in [logFolder] under the
 * app's files. Lines are written in order on [executor]; [mainThreadId] marks the main thread's.
 */
class DebugInfo(context: Context, timestamp: String, @JvmField val mainThreadId: Long) {

    /**
     * Example: timestamp "123" gives debug_logs/123.log under the files folder. The folder is made
     * here; the file is not.
     */
    @JvmField
    val logFile: File = File(File(context.filesDir, logFolder).apply { mkdirs() }, "$timestamp.log")

    /** Opened in append mode on the first line written. */
    @JvmField
    var outputStream: FileOutputStream? = null

    /**
     * A single thread, so lines are written in the order they were submitted.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        @JvmField
        var logFolder: String = "debug_logs"
    }
}
