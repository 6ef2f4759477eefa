package dialog

import android.app.Dialog

/** Controls one shown dialog. */
class DialogController(@JvmField val dialog: Dialog) {
    /**
     * Dismisses only the dialog given at construction.
     */
    fun dismiss() {
        dialog.dismiss()
    }
}
