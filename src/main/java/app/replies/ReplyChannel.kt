package app.replies

/** The result callback of a message sent to the Flutter side. Kinds 7 and 20 ignore the result. */
class ReplyChannel(val kind: Int) : (Any?) -> Unit {
    /**
     * Empty for every kind, not just 7 and 20, so every result is dropped.
     */
    override fun invoke(result: Any?) {
    }
}
