package logging

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun error(tag: String, message: () -> String) {
        Log.e(tag, message())
    }
}
