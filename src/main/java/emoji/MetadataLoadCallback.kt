package emoji

import android.graphics.Typeface
import prefs.PreferencesHelper
import java.util.concurrent.ThreadPoolExecutor

/** Hands the font load's outcome to initCallback and then shuts the load's executor down. */
class MetadataLoadCallback(val initCallback: PreferencesHelper, val executor: ThreadPoolExecutor) {
    fun onLoaded(font: Typeface) {
        // finally shuts the executor down even when initCallback throws. Shutdown lets queued
        // tasks finish but accepts no new ones.
        try {
            initCallback.onLoaded(font)
        } finally {
            executor.shutdown()
        }
    }

    fun onFailed(error: Throwable) {
        try {
            initCallback.onLoadFailed(error)
        } finally {
            executor.shutdown()
        }
    }
}
