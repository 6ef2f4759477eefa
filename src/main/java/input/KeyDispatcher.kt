package input

import android.view.KeyEvent
import android.view.View

/** Sends key events that no handler took back to [view], and remembers them as redispatched. */
class KeyDispatcher(private val view: View?) {

    @JvmField
    val redispatchedEvents = ArrayList<KeyEvent>()

    fun onUnhandledEvent(event: KeyEvent?) {
        if (event == null) return
        // The event is recorded before dispatch, so it is already marked as redispatched if the
        // root view sends it back here.
        redispatchedEvents.add(event)
        view?.rootView?.dispatchKeyEvent(event)
    }
}
