package logging

import android.util.Log

object Logger {
    /** The message is built only when debug logging is on for the tag. */
    @JvmStatic
    fun debug(tag: String, message: () -> String) {
        // The lambda is not called when the tag is below DEBUG, so the message is never built
        // then.
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun log(tag: String, message: String, error: Throwable?) {
        // Error level, the same as error().
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        // Unlike the lambda form, this logs without checking isLoggable.
        Log.d(tag, message)
    }
}
