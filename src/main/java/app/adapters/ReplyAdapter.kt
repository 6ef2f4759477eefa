package app.adapters

import channels.BasicMessageChannel

/** Hands the reply of a channel message to its callback; kind names the sending call. */
class ReplyAdapter(private val callback: (Any?) -> Unit, val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {
        callback(reply)
    }
}
