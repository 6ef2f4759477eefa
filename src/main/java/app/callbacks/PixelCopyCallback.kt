/*
 * Passes the stored delegate, the owner and the PixelCopy result code to ab_2.a when a copy
 * finishes.
 */
package app.callbacks

import android.view.PixelCopy

import com.inmobi.media.ab_2

import kotlin.jvm.internal.Ref

class PixelCopyCallback(val delegate: Ref.ObjectRef<*>, val owner: ab_2): PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        ab_2.a(delegate, owner, copyResult)
    }

}
