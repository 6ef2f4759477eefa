package app.safety

import android.util.Log

/** Runs a task and logs whatever it throws, so a scheduled executor keeps going. */
class SafeRunnable(private val task: Runnable) : Runnable {
    override fun run() {
        // Catching Throwable stops one failure from cancelling the executor's later scheduled
        // runs.
        try {
            task.run()
        } catch (e: Throwable) {
            Log.e("SafeRunnable", "Task failed", e)
        }
    }
}
