package app.replies

/** The result callback of a message sent to the Flutter side. Kind 7 ignores the result. */
class ReplyChannel(val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
