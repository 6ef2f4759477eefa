package app.mediautil

import android.os.Handler

/** Posts tasks to a handler's thread. */
class TaskHandler(val handler: Handler) {
    fun post(task: Runnable): Boolean = handler.post(task)
}
