package logging

import android.util.Log

/**
 * Every call goes straight to Logcat, with no Log.isLoggable filtering by tag.
 */
object AdsLogger {
    /** Writes one line under [tag]: an error line when [isError], else a debug line. */
    @JvmStatic
    fun log(tag: String, message: String, isError: Boolean) {
        if (isError) Log.e(tag, message) else Log.d(tag, message)
    }
}
