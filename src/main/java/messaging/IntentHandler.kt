package messaging

import android.content.Intent

/** Handles the intents a messaging service receives. */
interface IntentHandler {
    /**
     * Called once for each received intent.
     */
    fun handle(intent: Intent)
}
