/*
 * Defers ViewBinder.update for one view as a no-argument function, passing the captured arguments
 * with a fixed true and the stored mode.
 */
package app.core2

import android.view.View
import model.ViewData
import render.ViewBinder

class ViewUpdateAction(
    @JvmField val view: View,
    @JvmField val mode: Int,
    @JvmField val binder: ViewBinder,
    @JvmField val state: Int?,
    @JvmField val owner: ViewData,
    @JvmField val host: ViewHost,
) : () -> Unit {
    override fun invoke() {
        ViewBinder.update(view, binder, state, owner, host, true, mode)
    }
}
