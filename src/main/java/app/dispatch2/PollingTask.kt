package app.dispatch2

/** A poll that RunnableDispatcher runs: it asks configHolder for the user's status and delivers it. */
interface PollingTask {
    /**
     * Both are nullable and untyped; implementations must cast them.
     */
    val configHolder: Any?
    val userStorage: Any?

    fun deliver(status: Int)
}
