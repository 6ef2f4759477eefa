package app.core

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Appends one line to the debug log file: time, thread, level, message and the stack trace. */
class LogWriteTask(
    private val collector: DebugInfo,
    private val timestamp: Long,
    private val threadId: Long,
    private val level: Int,
    private val message: String,
    private val throwable: Throwable?,
) : Runnable {

    override fun run() {
        // Example: a line from the main thread shows "main" instead of its id.
        val thread = if (threadId == collector.mainThreadId) "main" else threadId.toString()
        // Levels 1 to 3 become D, W and E; any other level prints as its number, for example 5.
        val levelName = when (level) {
            1 -> "D"
            2 -> "W"
            3 -> "E"
            else -> level.toString()
        }
        // A new formatter for each line, since SimpleDateFormat is not thread-safe.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(timestamp))
        val line = StringBuilder("$time $thread $levelName $message\n")
        if (throwable != null) {
            line.append(Log.getStackTraceString(throwable)).append('\n')
        }
        // Write failures are logged and never thrown to the executor.
        try {
            // Nothing is written while the stream is not yet open.
            collector.outputStream?.apply {
                write(line.toString().toByteArray())
                flush()
            }
        } catch (e: Exception) {
            Log.e("Helpshift_LogCollector", "Error writing to debug log file", e)
        }
    }
}
