package store

import app.tasks.ResultCallback

/** A callback bound to a target and a value; kind tells which call it stands for. It keeps the result it receives. */
class KeyValueStore(val target: Any?, val value: Any?, val flag: Boolean, val kind: Int) : ResultCallback {
    /**
     * Volatile so a result set on the callback's thread is seen by the reading thread.
     */
    @Volatile
    var result: Any? = null

    override fun onSuccess(result: Any?) {
        this.result = result
    }

    /**
     * A failure is dropped and result stays as it was.
     */
    override fun onFailure(t: Throwable) {}
}
