package app.dispatch2

import app.mediautil.TaskHandler

/** Relays a holder's session changes to listener on the listener's handler. */
class SessionCallbackRelay(val holder: Any, val handler: TaskHandler, val listener: SessionListener) {
    fun dispatch() {
        handler.post(Runnable { listener.onSessionChanged() })
    }
}
