package tasks

import android.os.Handler
import app.tasks.ResultCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Where a load's outcome goes: the scope and locator it is handed on with, and the callback. */
class TaskDispatcher(
    @JvmField val scope: Any,
    @JvmField val locator: Any,
    @JvmField var status: Any?,
    @JvmField val callback: ResultCallback,
) {
    /**
     * The support SDK's dispatcher: work is submitted to [executor] or posted to [handler]'s
     * thread, and it keeps the device parameters, with [appInfo] the device facade.
     */
    constructor(appInfo: Any?, executor: ExecutorService, handler: Handler) :
        this(executor, handler, null, object : ResultCallback {
            // A no-op callback: outcomes handed to this dispatcher are dropped.
            override fun onSuccess(result: Any?) {}
            override fun onFailure(t: Throwable) {}
        }) {
        // This body runs after the property initializers, so appInfo's null default does not
        // overwrite it.
        this.appInfo = appInfo
    }

    @JvmField var appInfo: Any? = null
    @JvmField val commonParams = HashMap<String, String>()
    @JvmField val allParams = HashMap<String, String>()
    @JvmField val pluginInfo = HashMap<String, String>()
    @JvmField val analyticsData = HashMap<String, String>()

    /**
     * scope must be an ExecutorService, as the secondary constructor makes it, or the cast throws.
     */
    fun submit(task: Runnable): Future<*> = (scope as ExecutorService).submit(task)

    /**
     * locator must be a Handler; the task then runs on that handler's thread.
     */
    fun post(task: Runnable) {
        (locator as Handler).post(task)
    }

    /** Refills the plugin map from the common parameters, the analytics map from all of them. */
    fun refresh(map: HashMap<String, String>) {
        // Compared by identity: only the analyticsData object itself gets allParams, any other map
        // gets commonParams. Existing keys are overwritten.
        map.putAll(if (map === analyticsData) allParams else commonParams)
    }
}
