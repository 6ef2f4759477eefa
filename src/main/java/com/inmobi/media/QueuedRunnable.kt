/*
 * Runs tasks for a target one after another. Each task's doWork runs, then a drain step is posted
 * to the main looper. That step drops the finished task from the target's queue in A_2.b and
 * passes the next task to A_2.c. The target is held only weakly, so once it is collected its queue
 * stops advancing.
 */
package com.inmobi.media

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.Queue

public abstract class QueuedRunnable(target: Any?) : Runnable {

    val tag: String = "I1"

    /**
     * Weak so that a queued task does not keep its target alive; both the drain and the
     * out-of-memory path check it for null before use.
     */
    val target: WeakReference<Any?>

    val handler: Handler = Handler(Looper.getMainLooper())

    init {
        this.target = WeakReference(target)
    }

    fun scheduleDrain() {
        handler.post(
            Runnable {
                val obj = target.get()
                if (obj != null) {
                    drainQueue(obj)
                }
            }
        )
    }

    /**
     * Final so that every subclass drains after doWork; if doWork throws, no drain is posted and
     * the queue never moves past this task.
     */
    final override fun run() {
        doWork()
        scheduleDrain()
    }

    abstract fun doWork()

    open fun onOutOfMemory() {
        n7_2.a(1.toByte(), tag, "Could not execute runnable due to OutOfMemory.")
        val obj = target.get()
        if (obj != null) {
            val hashCode: Int = obj.hashCode()
            // Removes the target's whole queue, not just this task, so every task still waiting
            // behind it is dropped.
            val sparseArray = A_2.b
            sparseArray.remove(hashCode)
            sparseArray.size()
        }
    }

    protected companion object {
        // Drops the finished runnable from its target's queue and starts the next one.
        fun drainQueue(target: Any) {
            val hashCode: Int = target.hashCode()
            try {
                val sparseArray = A_2.b
                // Queues are keyed by hashCode(), so two targets with equal hash codes share one
                // queue.
                val queue: Queue<QueuedRunnable>? = sparseArray[hashCode] as Queue<QueuedRunnable>?
                if (queue != null) {
                    queue.poll()
                    val peek: QueuedRunnable? = queue.peek()
                    if (queue.size > 0 && peek != null) {
                        try {
                            A_2.c.execute(peek)
                        } catch (e2: OutOfMemoryError) {
                            peek.onOutOfMemory()
                        }
                    }
                    if (queue.size == 0) {
                        sparseArray.remove(hashCode)
                    }
                }
            } catch (e: Exception) {
                // Any exception while draining is reported here rather than thrown on the main
                // thread.
                val event = C5_2.a(e, "event")
                Y5_2.d.a(event)
            }
        }
    }
}
