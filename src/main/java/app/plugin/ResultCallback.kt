package app.plugin

/** Answers a method call from the Flutter side; the plug-in's host hands it in. */
interface ResultCallback {
    /**
     * Any value, null included, is accepted as the call's answer.
     */
    fun success(result: Any?)
}
