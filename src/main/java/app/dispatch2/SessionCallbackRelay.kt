package app.dispatch2

import androidx.media3.common.util.HandlerWrapper

/** Relays a holder's session changes to listener on the listener's handler. */
class SessionCallbackRelay(val holder: Any, val handler: HandlerWrapper, val listener: SessionListener) {
    fun dispatch() {
        // Posted, so the listener runs later on the handler's thread.
        handler.post(Runnable { listener.onSessionChanged() })
    }
}
