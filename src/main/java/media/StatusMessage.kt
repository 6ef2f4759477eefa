/*
 * Wraps a message string, and toString returns that text unchanged.
 */
package media

class StatusMessage(
    val message: String
) {
    override fun toString(): String {
        return message
    }
}
