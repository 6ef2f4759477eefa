package app.dispatch2

/** Told on its own thread when a session has pending changes. */
interface SessionListener {
    /**
     * Called on the relay's handler thread after the change was posted.
     */
    fun onSessionChanged()
}
