package keyboard

import android.view.KeyEvent

/** A key event waiting for its handlers' replies: how many are still due and whether any handled it. */
class PendingKeyEvent(
    @JvmField val owner: Any?,
    @JvmField val keyEvent: KeyEvent?,
    @JvmField var remainingResponses: Int,
) {
    /**
     * Starts false until a handler reports the event as handled.
     */
    @JvmField
    var isEventHandled: Boolean = false
}
