package app.replyhandlers

/** The result callback of a message sent to the Flutter side. Kind 20 ignores the result. */
class ReplyHandler(val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
