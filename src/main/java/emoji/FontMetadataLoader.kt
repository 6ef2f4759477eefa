package emoji

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.provider.FontRequest
import android.provider.FontsContract
import java.util.concurrent.Executor

/** Loads the emoji font from its provider on executor; executor changes under lock. */
class FontMetadataLoader(val context: Context, val request: FontRequest) {
    val lock = Any()
    var executor: Executor? = null

    fun load(callback: MetadataLoadCallback) {
        // Reads the executor once under the lock, so a later change does not affect this load.
        // With no executor set, it throws at once.
        val run = synchronized(lock) { executor } ?: throw IllegalStateException("No executor for the font load")
        run.execute {
            // Results arrive through the main looper's handler, not on the executor.
            FontsContract.requestFonts(context, request, Handler(Looper.getMainLooper()), null,
                object : FontsContract.FontRequestCallback() {
                    override fun onTypefaceRetrieved(typeface: Typeface) = callback.onLoaded(typeface)

                    override fun onTypefaceRequestFailed(reason: Int) =
                        callback.onFailed(RuntimeException("Font request failed: $reason"))
                })
        }
    }
}
