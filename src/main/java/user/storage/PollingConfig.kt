package user.storage

/** What the poller reads of the user's storage: whether to poll, and its stored settings. */
interface PollingConfig {
    val settings: Settings

    fun shouldPoll(): Boolean

    /**
     * The default comes first, then the key.
     */
    interface Settings {
        /** The stored value of key, or default when none is stored. */
        fun valueOrDefault(default: Any, key: String): Any?
    }
}
