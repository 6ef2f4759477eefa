package app.mediautil

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** Time source and handler factory of the player. */
interface ClockSource {
    fun elapsedRealtime(): Long

    fun createHandler(looper: Looper, callback: Handler.Callback?): TaskHandler

    companion object {
        @JvmField
        val DEFAULT: ClockSource = object : ClockSource {
            override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

            override fun createHandler(looper: Looper, callback: Handler.Callback?): TaskHandler =
                TaskHandler(Handler(looper, callback))
        }
    }
}
