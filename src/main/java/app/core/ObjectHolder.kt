/*
 * Wraps one untyped delegate and a boolean ready flag, and offers many unrelated operations that
 * each cast delegate to the type they expect. These types include future lists for camera request
 * tracking, animation configs for view transforms, a text direction algorithm, a debug log
 * collector, a pending key event, a toolbar action bar, a notification manager, a StringBuilder
 * and a character buffer writer. The constructor chosen decides what delegate holds, so a holder
 * must only be used through methods that match that type, otherwise the cast throws
 * ClassCastException. The ready flag means something different in each use: a once-only or
 * signalled marker for key events and waiting threads, a reentry guard in closeMenu, a first-item
 * marker in appendItem, and a switch for logging, capture wrapping and alpha fading.
 */
package app.core

import actionbar.ToolbarActionBar
import adapters.AsyncFunctionAdapter
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import animation.TransformMappings
import animation.TransformProvider
import animation.ViewTransform
import app.dispatch.InstallInfoPersister
import app.dispatch2.UnmatchedBranchException
import callbacks.ScheduleCallback
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzlk
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import escaping.StringEscapes
import events.Event
import events.Priority
import executors.CameraExecutors
import futures.ImmediateFuture
import input.KeyDispatcher
import items.IntContainer
import items.IntVisitor
import json.CharBufferWriter
import keyboard.PendingKeyEvent
import media.AnimationConfig
import media.Direction
import media.EventType
import media.LayoutSpec
import media.TransformSource
import menu.MenuCallback
import menu.MenuBuilder
import registry.DefaultRegistry
import resolvable.SafeFuture
import strings.PathBuilder
import support.ComboCaptureCallback
import support.RequestCompletionCallback
import util.VisibilityUtils
import bridge.TaskDispatcher
import text.StringBuilders
import textdir.TextDirectionAlgorithm
import tracking.ActivityTracker
import transport.NotificationManager
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

class ObjectHolder : TransformProvider, MenuCallback, IntVisitor {

    constructor()

    /**
     * Null after the no-arg constructor, and after the (ready, i) constructor with any i other
     * than 11.
     */
    @JvmField
    var delegate: Any? = null
    @JvmField
    var ready: Boolean= false


    constructor(delegate:Any?){
        this.delegate=delegate;
    }

    constructor(delegate:Any?, ready:Boolean){
        this.delegate=delegate;
        this.ready=ready
    }

    constructor(source: TransformSource, ready:Boolean){
        this.delegate=source;
        this.ready=ready
    }

    /**
     * Only i == 11 creates the synchronized list delegate, which is the form cancelAll, combineAll
     * and wrapCaptureCallback read; any other i leaves delegate null.
     */
    constructor(ready:Boolean, i: Int){
        when (i) {
            11 -> {
                this.delegate=Collections.synchronizedList(ArrayList<Any?>())
                this.ready=ready
            }
            else ->{
            this.ready=ready
            }
        }
    }

    /**
     * Chains to the single-delegate constructor, then sets ready.
     */
    constructor(delegate: TextDirectionAlgorithm?, ready:Boolean):this(delegate){
        this.ready=ready
    }

    /**
     * The argument is ignored: delegate is always DefaultRegistry.INSTANCE and ready stays false.
     */
    constructor(i: Int){
        this.delegate= DefaultRegistry.INSTANCE
    }

    fun markNotReady() {
        ready = false
    }

    fun cancelAll() {
        // Copies the list into a LinkedList first, so the delegate list itself is left unchanged
        // while each future is polled off the copy and cancelled with interruption allowed; a null
        // element makes requireNonNull throw and stops the loop, so later futures are not
        // cancelled.
        val queue = LinkedList(delegate as List<ListenableFuture<*>>)
        while (!queue.isEmpty()) {
            val removed = Objects.requireNonNull(queue.poll())
            removed.cancel(true)
        }
    }

    fun combineAll(): ListenableFuture<*> {
        val futures = delegate as List<ListenableFuture<*>>
        // An empty list returns ImmediateFuture.NULL_FUTURE at once, without building the combined
        // chain.
        if (futures.isEmpty()) {
            return ImmediateFuture.NULL_FUTURE
        }
        // successfulAsList works on a snapshot of the list: failed or cancelled inputs become null
        // entries instead of failing the whole result, so it completes once every input is done.
        val listFuture = Futures.successfulAsList(ArrayList(futures))
        val nullResult = InstallInfoPersister(21)
        val executor = CameraExecutors.directExecutor()
        // The list result passes through AsyncFunctionAdapter on the direct executor, so it runs
        // on whichever thread completes the list.
        val transformed = Futures.transformAsync(listFuture, AsyncFunctionAdapter(nullResult, 11), executor)
        // Cancelling the returned future does not cancel the transform chain or the tracked
        // futures under it.
        val result = Futures.nonCancellationPropagating(transformed)
        return result
    }

    /**
     * The event type goes through eventTypeMapping. Mapping 1 ends at the configured alpha (1.0
     * when unset) and the layout translations converted with toPixels. Mapping 2 reuses
     * computeTransform toward the opposite of the configured direction, and any other mapping
     * throws UnmatchedBranchException.
     */
    public override fun getEndTransform(view: View, eventType: EventType): ViewTransform {
        val data = delegate as AnimationConfig
        val layout = data.layout

        val transform: ViewTransform
        when (TransformMappings.eventTypeMapping[eventType.ordinal]) {
            1 -> {
                val alpha = data.appearance.alpha
                val endRatio =
                    if (alpha != null) alpha.toFloat() else 1.0f
                val targetTranslationX: Float
                val targetTranslationY: Float
                run {
                    val context: Context = view.getContext()
                    targetTranslationX = ActivityTracker.toPixels(context, layout.translationX)
                    targetTranslationY = ActivityTracker.toPixels(context, layout.translationY)
                }
                transform = ViewTransform(endRatio, targetTranslationX, targetTranslationY)
            }

            2 -> {
                val config = data.transitions[eventType]
                val transitionType: Int = if (config != null) config.type else 0
                var targetPosition: Direction? = null
                if (config != null) {
                    // With a config but no direction, Left is used; without a config the direction
                    // stays null and the type 0, so computeTransform falls through to
                    // captureState.
                    targetPosition = if ((config.direction != null)) config.direction else Direction.Left
                }
                // opposite() is applied here, while getTransformForEvent passes the direction
                // unchanged.
                transform = computeTransform(
                    view, layout, transitionType,
                    if (targetPosition != null) targetPosition.opposite() else null
                )
            }

            else -> throw UnmatchedBranchException()
        }
        return transform
    }

    fun isReady(): Boolean {
        return ready
    }

    // Resolves the direction from the first strong character; falls back to the ready flag
    fun isRtlText(text: CharSequence?, count: Int): Boolean {
        // count must lie between 0 and text.length; for example, text "ab" with count 3 throws
        // IllegalArgumentException.
        if (text == null || (count < 0) || (text.length - count < 0)) {
            throw IllegalArgumentException()
        }

        // Only nullness is checked and the algorithm itself is not called; with none, the ready
        // flag is the answer.
        val hasAlgorithm = (delegate as TextDirectionAlgorithm?) != null
        if (!hasAlgorithm) {
            return isReady()
        }

        var dir = 2 // unknown
        // Only the first count characters are scanned. The first strong or embedding character
        // decides the result, and neutral characters keep the scan going.
        for (index in 0..<count) {
            val dirs = Character.getDirectionality(text[index])
            if (dirs.toInt() == 0) {
                dir = 1 // left-to-right
            } else if (dirs.toInt() == 1 || dirs.toInt() == 2) {
                dir = 0 // right-to-left
            } else if (dirs.toInt() == 14 || dirs.toInt() == 15) {
                dir = 1 // left-to-right embedding or override
            } else if (dirs.toInt() == 16 || dirs.toInt() == 17) {
                dir = 0 // right-to-left embedding or override
            } else {
                // Every other class, such as whitespace or digits, keeps dir unknown so the loop
                // goes on.
                dir = 2
            }
            if (dir != 2) {
                break
            }
        }
        // For "  abc" with count 5 the spaces stay unknown, 'a' sets 1 and the result is false;
        // with count 2 nothing strong is seen and isReady() decides.
        if (dir == 0) {
            return true
        } else if (dir == 1) {
            return false
        } else {
            return isReady()
        }
    }



    /**
     * Builds "tag : msg". With ready false only level 3 is written, to Log.e under a fixed tag.
     * With ready true the level goes through VisibilityUtils.ordinalOf to choose debug, warning or
     * error, and the message is also handed to the file collector if delegate holds one.
     */
    fun log(tag:String? ,level: Int, msg:String?, tr: Throwable?){
    val logMessage = PathBuilder.concat(tag, " : ", msg)

        if (!isReady()) {
            // Only errors are logged while debug logging is off
            if (level == 3) {
                // The throwable's message is appended with no separator, and a null throwable
                // appends nothing.
                Log.e("Helpshift", StringBuilders.of(logMessage).append(if (tr == null) "" else tr.message).toString())
            }
            return
        }

    // Log to Android Logcat
    when (VisibilityUtils.ordinalOf(level)) {
        0 -> Log.d("Helpshift", logMessage, tr)
        1 -> Log.w("Helpshift", logMessage, tr)
        2 -> Log.e("Helpshift", logMessage, tr)
        else -> { } // No logging for other levels
    }

    // Log to file if logger is enabled
    val logCollector = delegate as DebugInfo?
    if (logCollector != null) {
        val file: File = logCollector.logFile
        // Time and thread id are taken here on the calling thread, so the record reflects the
        // caller rather than the executor thread that performs the write.
        val timestamp = System.currentTimeMillis()
        val threadId = Thread.currentThread().id

        // The stream is opened lazily in append mode on the first call and stored on the
        // collector, so later calls reuse it; if opening fails, this message is not written to the
        // file at all.
        if (logCollector.outputStream == null) {
        try {
        // Append to the existing log file
        logCollector.outputStream = FileOutputStream(file, true)
        } catch (e: Exception) {
        Log.e("Heplshift_LogCollector", "Error opening debug log file: " + file.absolutePath, e)
        return
        }
        }

        try {
logCollector.executor.submit(
    LogWriteTask(logCollector, timestamp, threadId, level, logMessage, tr)
        )
        } catch (e: Exception) {
            Log.e("Heplshift_LogCollector", "Error submitting to executor", e)
        }
    }
}


    fun markReady() {
        ready = true
    }

    /**
     * Waits on this object's monitor until ready is true, rechecking after every wakeup. markReady
     * does not notify, so a waiter only wakes through trySignal's notifyAll.
     */
    @Synchronized @Throws(java.lang.InterruptedException::class)
    fun awaitReady() {
        while (!isReady()) {
            (this as Object).wait()
        }
    }

    @Synchronized
    fun awaitReadyUninterruptibly() {
        var interrupted = false
        while (!isReady()) {
            try {
                (this as Object).wait()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
        // The interrupt is restored after the wait ends so callers can still see it, while the
        // wait itself is never cut short.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Clears the flag under the monitor so trySignal can succeed again and later awaitReady calls
     * block until the next signal.
     */
    @Synchronized fun reset() {
        ready = false
    }

    /**
     * Each holder stands for one handler's response, and ready marks it as used, so a second call
     * throws. Example: with remainingResponses 2 and both handlers passing false, the second
     * response drops the count to 0 and the key event goes to the owner's onUnhandledEvent; if
     * either passed true, nothing is redispatched.
     */
    fun onKeyEventHandled(eventWillPropagate: Boolean) {
        if (isReady()) {
            throw IllegalStateException("The onKeyEventHandledCallback should be called exactly once.")
        }
         markReady()
         val data = delegate as PendingKeyEvent

        val newRemaining = --data.remainingResponses

        // isEventHandled is sticky: once any response is true it stays true.
        data.isEventHandled = eventWillPropagate or data.isEventHandled

        // Redispatch once every handler has answered and none handled the event
        if (newRemaining == 0 && !data.isEventHandled) {
            (data.owner as KeyDispatcher).onUnhandledEvent(data.keyEvent)
        }

    }

    /**
     * Returns true only for the call that moves ready from false to true and wakes all waiters;
     * later calls return false until reset.
     */
    @Synchronized
    fun trySignal(): Boolean {
        if (isReady()) {
            return false
        }

        markReady()
        (this as Object).notifyAll()
        return true
    }

    /**
     * With ready false, the caller's callback is returned unchanged. Otherwise the completion
     * callback's future is added to the delegate list, a TaskDispatcher listener is attached to
     * it, and both callbacks are returned combined with the completion callback first.
     */
    fun wrapCaptureCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        if (isReady()) {
            val completionCallback = RequestCompletionCallback(3)

            val requestListeners = delegate as MutableList<SafeFuture>
            val future = completionCallback.future
            // Added before the listener is attached, so the future is already in the list when the
            // listener runs.
            requestListeners.add(future)

            Log.d("RequestMonitor", "RequestListener $completionCallback monitoring $this");

            val listener = TaskDispatcher(15, this, completionCallback, future)

            val executor = CameraExecutors.directExecutor()
            // With the direct executor, a listener added to an already completed future runs at
            // once on this thread.
            future.delegate.addListener(listener, executor)

            return ComboCaptureCallback(Arrays.asList<CameraCaptureSession.CaptureCallback>(completionCallback, callback))
        } else {
            return callback
        }
    }

    /**
     * Mirrors getEndTransform with the branches swapped: mapping 1 moves toward the configured
     * direction without opposite(), mapping 2 returns captureState, and other mappings throw.
     */
    override fun getTransformForEvent(
        view: View,
        eventType: EventType
    ): ViewTransform {
        val transform: ViewTransform
        when (TransformMappings.eventTypeMapping[eventType.ordinal]) {
            1 -> {
                val data = delegate as AnimationConfig
                val config =
                    data.transitions[eventType]
                val transitionType: Int = if (config != null) config.type else 0
                var targetPosition: Direction? = null
                if (config != null) {
                    targetPosition = if ((config.direction != null)) config.direction else Direction.Left
                }
                transform = computeTransform(
                    view,
                    data.layout,
                    transitionType,
                    targetPosition
                )
            }

            2 -> transform = captureState(view)

            else -> throw UnmatchedBranchException()
        }
        return transform
    }


    // Moves the view off along the given direction, using the anchor gravity and margins
    fun computeTransform(
        view: View,
        layout: LayoutSpec,
        transitionType: Int,
        targetPosition: Direction?,
    ): ViewTransform {
        // Type 0 maps to -1, so it skips both kinds below and ends in captureState; any other type
        // is looked up through typeMapping.
        val transitionKind = when (transitionType) {
            0 -> -1
            else -> TransformMappings.typeMapping[VisibilityUtils.ordinalOf(transitionType)]
        }

        val transform =
            when (transitionKind) {
                // Kind 1 fades to alpha 0 while keeping the current translation.
                1 ->
                    ViewTransform(
                        0.0f,
                        view.getTranslationX(),
                        view.getTranslationY()
                    )
                2 -> {
                    if (targetPosition != null) {
                        val context: Context = view.context
                        val startMarginPx = ActivityTracker.toPixels(context, layout.startMargin)
                        val endMarginPx = ActivityTracker.toPixels(context, layout.endMargin)
                        val topMarginPx = ActivityTracker.toPixels(context, layout.topMargin)
                        val bottomMarginPx = ActivityTracker.toPixels(context, layout.bottomMargin)
                        val horizontalOffsetPx = ActivityTracker.toPixels(context, layout.horizontalOffset)
                        val verticalOffsetPx = ActivityTracker.toPixels(context, layout.verticalOffset)

                        val horizontalFallback = layout.horizontalFallbackAnchor
                        val horizontalAnchor = layout.horizontalAnchor
                        // Directions mapped to 1 or 2 set only X and leave Y at the view's current
                        // value; 3 or 4 do the reverse. The primary anchor's gravity wins over the
                        // fallback, and no anchor gives gravity 0 and side -1, which keeps the
                        // current translation.
                        val translationX = when (TransformMappings.directionMapping[targetPosition.ordinal]) {
                            1 -> {
                                val gravity = if (horizontalAnchor != null) horizontalAnchor.gravity
                                else if (horizontalFallback != null) horizontalFallback.gravity
                                else 0
                                val side = if (gravity == 0) -1
                                else TransformMappings.anchorMapping[VisibilityUtils.ordinalOf(gravity)]
                                // Example: side 1 with offset 10 px and end margin 4 px gives -14;
                                // side 2 gives 10 - 4 = 6.
                                if (side == 1) -horizontalOffsetPx - endMarginPx
                                else if (side == 2) horizontalOffsetPx - endMarginPx
                                else view.getTranslationX()
                            }
                            2 -> {
                                val gravity = if (horizontalAnchor != null) horizontalAnchor.gravity
                                else if (horizontalFallback != null) horizontalFallback.gravity
                                else 0
                                val side = if (gravity == 0) -1
                                else TransformMappings.anchorMapping[VisibilityUtils.ordinalOf(gravity)]
                                // Same sides as above, but the start margin is subtracted instead
                                // of the end margin.
                                if (side == 1) -horizontalOffsetPx - startMarginPx
                                else if (side == 2) horizontalOffsetPx - startMarginPx
                                else view.getTranslationX()
                            }
                            else -> view.getTranslationX()
                        }

                        val verticalFallback = layout.verticalFallbackAnchor
                        val verticalAnchor = layout.verticalAnchor
                        val translationY = when (TransformMappings.directionMapping[targetPosition.ordinal]) {
                            3 -> {
                                val gravity = if (verticalAnchor != null) verticalAnchor.gravity
                                else if (verticalFallback != null) verticalFallback.gravity
                                else 0
                                val side = if (gravity == 0) -1
                                else TransformMappings.anchorMapping[VisibilityUtils.ordinalOf(gravity)]
                                // Sides 3 and 4 give the same value: offset 8 px and bottom margin
                                // 2 px gives 6.
                                if (side == 3 || side == 4) verticalOffsetPx - bottomMarginPx
                                else view.getTranslationY()
                            }
                            4 -> {
                                val gravity = if (verticalAnchor != null) verticalAnchor.gravity
                                else if (verticalFallback != null) verticalFallback.gravity
                                else 0
                                val side = if (gravity == 0) -1
                                else TransformMappings.anchorMapping[VisibilityUtils.ordinalOf(gravity)]
                                // Here the offset is negated: offset 8 px and top margin 2 px
                                // gives -10.
                                if (side == 3 || side == 4) -verticalOffsetPx - topMarginPx
                                else view.getTranslationY()
                            }
                            else -> view.getTranslationY()
                        }

                        // Alpha stays at the view's current value; only the translation changes.
                        ViewTransform(view.getAlpha(), translationX, translationY)
                    } else captureState(view)
                }
                else -> captureState(view)
            }
        return transform
    }

    fun captureState(view: View): ViewTransform {
        // With ready true the end alpha is 0, otherwise the current alpha is kept; the
        // translations are always the view's current ones.
        val endAlpha = if (isReady()) 0.0f else view.alpha
        val endTranslationX = view.translationX
        val endTranslationY = view.translationY
        return ViewTransform(endAlpha,endTranslationX,endTranslationY)
    }

    override fun closeMenu(menu: MenuBuilder, allMenus: Boolean) {
        // ready acts as a reentry guard here: a close triggered while this one runs returns at
        // once, and the flag is cleared at the end so the next close proceeds.
        if (ready) {
            return
        }
        ready = true
        val builder = delegate as ToolbarActionBar
        val menuView: ActionMenuView? = builder.decorToolbar.toolbar.menuView
        if (menuView != null) {
            val overflowMenu = menuView.u
            if (overflowMenu != null) {
                overflowMenu.hideOverflowMenu()
                val popup = overflowMenu.popup
                // The popup is dismissed only if one exists and is showing.
                if (popup != null && popup.isShowing()) {
                    popup.window.dismiss()
                }
            }
        }
        val callback = builder.windowCallback
        // onPanelClosed receives the same feature id that onPanelOpened passes.
        callback.onPanelClosed(108, menu)
        ready = false
    }

    /**
     * Forwards the open to the window callback and always returns true, whatever the callback
     * does.
     */
    override fun onPanelOpened(menu: MenuBuilder): Boolean {
        val callback = (delegate as ToolbarActionBar).windowCallback
        callback.onMenuOpened(108, menu)
        return true
    }


    fun onStop() {
    }

    fun onPause() {
    }

    /**
     * Here ready true means logging is skipped. Otherwise the entry is wrapped in an Event at
     * default priority and scheduled, and any Throwable, including a failed delegate cast, is
     * caught so a logging failure never reaches the caller.
     */
    fun logBillingEvent(logEntry: zzlk?) {
        if (isReady()) {
            zze.zzl("BillingLogger", "Skipping logging since initialization failed.")
        } else {
            try {
                (delegate  as NotificationManager).schedule(
                    Event(logEntry, Priority.DEFAULT, null), ScheduleCallback(25))
            } catch (th: Throwable) {
                zze.zzl("BillingLogger", "logging failed.")
            }
        }
    }



    /**
     * ready marks the first item: it is cleared without a separator, and every later call prefixes
     * ", ". Example: ready true, then 1, 2, 3 gives "1, 2, 3"; with ready false from the start,
     * the text begins with ", ".
     */
    override fun appendItem(container: IntContainer?, n: Int) {
        val join = delegate as StringBuilder
        if (isReady()) {
            markNotReady()
        } else {
            join.append(", ")
        }
        join.append(n)
    }

    // Writes the value in quotes, escaping characters flagged in the escape table
    fun writeEscapedString(value: String) {
        val sb = delegate as CharBufferWriter
        // Room for the value plus both quotes is reserved up front; sb.size only advances once the
        // string is complete.
        val length = value.length + 2
        sb.ensureCapacity(sb.size, length)
        val buffer = sb.array
        val start = sb.size
        val contentStart = start + 1
        buffer[start] = '"'
        val valueLength = value.length
        // The fast path copies the whole value right after the opening quote and then only scans
        // it; chars at or beyond the escape table's size never need escaping.
        value.toCharArray(buffer, contentStart, 0, valueLength)
        val end = valueLength + contentStart
        var position = contentStart
        while (position < end) {
            val code = buffer[position].code
            val table = StringEscapes.ESCAPE_MARKERS
            if (code >= table.size || table[code].toInt() == 0) {
                position++
                continue
            }
            // At the first flagged char, the output is rewritten from that point: position -
            // contentStart is that char's index in value, so earlier chars stay as copied.
            // Example: a value at size 0 with index 1 flagged gives position 2 and index 1.
            val fullLength = value.length
            for (index in position - contentStart until fullLength) {
                // Each step reserves two slots, enough for a plain char or a backslash pair.
                sb.ensureCapacity(position, 2)
                val ch = value[index]
                val table2 = StringEscapes.ESCAPE_MARKERS
                if (ch.code < table2.size) {
                    // Marker 0 copies the char, 1 writes the full replacement from ESCAPE_STRINGS,
                    // and any other marker is written after a backslash as the escape char.
                    val marker = table2[ch.code]
                    if (marker.toInt() == 0) {
                        sb.array[position] = ch
                        position++
                    } else if (marker.toInt() == 1) {
                        val str = StringEscapes.ESCAPE_STRINGS[ch.code]!!
                        sb.ensureCapacity(position, str.length)
                        str.toCharArray(sb.array, position, 0, str.length)
                        position += str.length
                        sb.size = position
                    } else {
                        val target = sb.array
                        target[position] = '\\'
                        target[position + 1] = marker.toInt().toChar()
                        position += 2
                        sb.size = position
                    }
                } else {
                    sb.array[position] = ch
                    position++
                }
            }
            // The closing quote goes after the rewritten text and size moves past it; the return
            // skips the fast-path ending.
            sb.ensureCapacity(position, 1)
            sb.array[position] = '"'
            sb.size = position + 1
            return;
        }
        // With no flagged char, "ab" at size 0 fills slots 0 to 3 with the quoted text and sets
        // size to 4.
        buffer[end] = '"'
        sb.size = end + 1
    }

    /**
     * Byte, short and int values are widened to Long and written as decimal text, so (-5).toByte()
     * writes "-5".
     */
    fun writeByte(value: Byte) {
        (delegate as CharBufferWriter).write(value.toLong().toString())
    }
    /**
     * Reserves one slot, stores the char at size and then advances size.
     */
    fun writeChar(value: Char) {
        val sb: CharBufferWriter = delegate as CharBufferWriter
        sb.ensureCapacity(sb.size, 1)
        sb.array[sb.size++] = value
    }

    fun writeInt(value: Int) {
        (delegate as CharBufferWriter).write(value.toLong().toString())
    }

    fun writeLong(value: Long) {
        (delegate as CharBufferWriter).write(value.toString())
    }

    fun writeString(value: String) {
        (delegate as CharBufferWriter).write(value)
    }

    fun writeShort(value: Short) {
        (delegate as CharBufferWriter).write(value.toLong().toString())
    }

}
