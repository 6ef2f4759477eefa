/*
 * Captures every argument of one ViewBinder.bind call, so the binding can run later as a plain
 * no-argument function.
 */
package app.core2

import android.view.View
import binding.BindConfig
import model.ViewData
import render.ViewBinder

class ViewBindAction(
    @JvmField val data: ViewData,
    @JvmField val owner: ViewBinder,
    @JvmField val host: ViewHost,
    @JvmField val view: View,
    @JvmField val state: Int?,
    @JvmField val binding: BindConfig,
) : () -> Unit {
    override fun invoke() {
        ViewBinder.bind(data, owner, host, view, state, binding)
    }
}
