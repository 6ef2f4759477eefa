package runnables

/** Work run once a surface has joined its sync group. */
class PendingRunnable(private val task: Runnable) : Runnable {
    /**
     * Runs the wrapped task on the caller's thread; its exceptions pass straight through.
     */
    override fun run() = task.run()
}
