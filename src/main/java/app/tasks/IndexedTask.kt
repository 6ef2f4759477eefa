package app.tasks

import app.dispatch2.AudioSessionHolder
import app.dispatch2.SessionCallbackRelay

/** Kind 7 relays a session holder's pending change to its listener. */
class IndexedTask(val target: Any, val kind: Int) : Runnable {
    /**
     * This always does the kind 7 work; handle must be a SessionCallbackRelay.
     */
    override fun run() {
        ((target as AudioSessionHolder).handle as SessionCallbackRelay).dispatch()
    }
}
