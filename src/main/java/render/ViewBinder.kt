package render

import android.view.View
import app.core2.ViewHost
import binding.BindConfig
import model.ViewData

/** Shows view data in views of a host; bind and update run as posted actions. */
class ViewBinder {
    companion object {
        /** Puts the view into the host at [position] (the end when null) and shows [data] in it. */
        fun bind(data: ViewData, binder: ViewBinder, host: ViewHost, view: View, position: Int?, config: BindConfig) {
            attach(host, view, position)
            // Bind never animates; only update can fade.
            show(view, data, config.hiddenVisibility, false)
        }

        /** Shows [data] in the view again, hiding it as [hiddenVisibility] says, animated if [animate]. */
        fun update(
            view: View,
            binder: ViewBinder,
            position: Int?,
            data: ViewData,
            host: ViewHost,
            animate: Boolean,
            hiddenVisibility: Int,
        ) {
            attach(host, view, position)
            show(view, data, hiddenVisibility, animate)
        }

        private fun attach(host: ViewHost, view: View, position: Int?) {
            // A view that already has a parent is neither moved nor re-added, so position only
            // applies on the first attach. addView throws for a view that has a parent.
            if (view.parent != null) return
            if (position == null) host.container.addView(view) else host.container.addView(view, position)
        }

        private fun show(view: View, data: ViewData, hiddenVisibility: Int, animate: Boolean) {
            // Hidden views take the caller's value, such as View.GONE or View.INVISIBLE.
            view.visibility = if (data.visible) View.VISIBLE else hiddenVisibility
            // Without animate the alpha is set at once; with it the view fades toward data.alpha.
            if (animate) view.animate().alpha(data.alpha) else view.alpha = data.alpha
        }
    }
}
