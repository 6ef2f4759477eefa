package graphics

import android.view.SurfaceControl

/** Makes surface transactions. */
object TransactionFactory {
    /**
     * Returns a new transaction on each call; nothing here applies or closes it.
     */
    @JvmStatic
    fun create(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
