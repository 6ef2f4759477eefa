/*
 * Packs many small deferred actions into one Runnable. The constructor's kind selects a branch of
 * run(), and target is cast to the type that branch expects. Instances are handed to handlers,
 * executors, views or future listeners, and each run performs one step: draining a serial queue,
 * advancing an auto-scroll or countdown by one frame, releasing a player or session, or delivering
 * a stored result. Only kinds 2 and 28 post this same instance again, so their progress is kept in
 * the target object between frames. drainQueue and kind 1 share the SerialQueue state and count
 * fields, and both change them only under the queue's lock.
 */
package app.dispatch3

import adcore.CallbackRequest
import adcore.ErrorReporter
import adcore.RequestState
import ads.bridge.AdCallbackBridge
import ads.mediation.MediationHolder
import app.dispatch2.PollingTask
import app.serial.SerialQueue
import app.tasks.TaskRunnable
import autoscroll.ListAutoScroller
import autoscroll.RampScroller
import common.FailureLogSync
import common.Strings
import completions.FinalContinuation
import app.crashreport.ConfigHolder
import configrefresh.RefreshState
import constraints.ConstraintTracker
import continuations.TaskContinuation
import delayed.DelayedRemover
import logging.Logger
import fetching.Loader
import holders.PendingHolder
import imaging.ImageLoadTask
import loaders.LoaderHandle
import logging.JsonUtils
import messages.Messages
import mraid.AdSession
import mraid.AdViewHolder
import mraid.MraidController
import mraid.MraidView
import mraid.ViewState
import mraidads.MraidHolder
import mraidui.CloseHandler
import mraidui.FadeOut
import mraidui.LayoutUtils
import mraidui.ProgressListener
import mraidui.ProgressTimer
import polling.PollTask
import presentation.Presenter
import refresh.Refresher
import scheduling.Scheduler
import sdk.SdkContext
import strings.StringUtils
import tracking.ActivityTracker
import user.storage.UserStorage
import user.storage.UserStorageBase
import vastads.VastHolder
import workruntime.WorkRuntime
import androidx.lifecycle.D_2
import androidx.viewpager.widget.j_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.n_2
import androidx.work.o_2
import androidx.work.r_2
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.ListenableFuture
import io.bidmachine.nativead.view.VideoPlayerActivity
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject

/**
 * target is typed Any? and is cast inside each branch, so a target whose type does not match its
 * kind makes the cast throw when run() executes, not when the dispatcher is built.
 */
class RunnableDispatcher(
    val target: Any?,
    val kind: Int,
) : Runnable {

    // Runs the executor's queued tasks in order; state 4 marks a drain in progress, 1 marks it idle.
    fun drainQueue() {
        // started records that this call has claimed the queue, so the state check and the count
        // increment happen once per drain and not once per task.
        var started = false
        // Collects any interrupt seen between tasks so it can be restored on the thread after the
        // loop ends.
        var interrupted = false
        try {
            while (true) {
                val executor = target as SerialQueue
                val runnable: Runnable = synchronized(executor.queue) {
                    if (!started) {
                        // State 4 means another drain already owns the queue, so this call returns
                        // at once and leaves the queued tasks for that drain.
                        if (executor.state == 4) {
                            return
                        }
                        executor.count += 1L
                        executor.state = 4
                        started = true
                    }
                    // Polling and the empty check happen under the same lock as enqueueing, so a
                    // task added while the last one runs is still picked up by the next loop pass.
                    val next = executor.queue.poll() as Runnable?
                    if (next == null) {
                        executor.state = 1
                        return
                    }
                    next
                }
                // Thread.interrupted() clears the flag, so each task starts with no pending
                // interrupt. The OR keeps the interrupt remembered for the finally block.
                interrupted = interrupted or Thread.interrupted()
                try {
                    runnable.run()
                } catch (e: RuntimeException) {
                    // A RuntimeException from one task is logged and the loop moves on, so one
                    // failing task does not strand the tasks behind it. An Error is not caught
                    // here.
                    Logger.log("SequentialExecutor", "Exception while executing runnable $runnable", e)
                }
            }
        } finally {
            // Reasserts the interrupt once the drain ends, whether it returned normally or an
            // Error escaped, so the caller still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val remover = target as DelayedRemover
                // getAndSet(null) lets only the first run that finds a pending value remove the
                // callback. Later runs see null and do nothing.
                if ((remover.callback as DelayedCallback).pending.getAndSet(null) != null) {
                    (remover.handler as Handler).removeCallbacks(remover.callback as DelayedCallback)
                }
            }
            1 -> try {
                drainQueue()
            } catch (th: Error) {
                // An Error escaping drainQueue would otherwise leave state at 4, and every later
                // drain would return at once, so the state is reset to 1 under the lock before the
                // Error is rethrown.
                val executor = target as SerialQueue
                synchronized(executor.queue) {
                    executor.state = 1
                }
                throw th
            }
            2 -> {
                val autoScroller = target as ListAutoScroller
                // The branch does nothing unless animating is set, so clearing that flag stops the
                // self-posting loop at its next frame.
                if (autoScroller.animating) {
                    val scroller: RampScroller = autoScroller.scroller
                    // On the first frame after a reset, the ramp times start from now and stopTime
                    // is -1, which means no stop has been scheduled yet.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false
                        val currentAnimationTimeMillis =
                            AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = currentAnimationTimeMillis
                        scroller.stopTime = -1L
                        scroller.lastTime = currentAnimationTimeMillis
                        scroller.stopValue = 0.5f
                    }
                    // Scrolling continues while no stop is set, or until stopTime plus
                    // rampDownDuration has passed, and only while isActive() holds. Otherwise
                    // animating is cleared.
                    if ((scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration.toLong()) &&
                        autoScroller.isActive()
                    ) {
                        val targetView: View = autoScroller.view
                        if (autoScroller.cancelPending) {
                            autoScroller.cancelPending = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once to the view
                            // so any touch gesture in progress is dropped before the list scrolls
                            // on its own.
                            val obtain = MotionEvent.obtain(
                                uptimeMillis, uptimeMillis,
                                3, 0.0f, 0.0f, 0,
                            )
                            targetView.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        // lastTime is set by the reset block above, so it can only be 0 if the
                        // scroller was never started.
                        if (scroller.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis2 =
                            AnimationUtils.currentAnimationTimeMillis()
                        val interpolation = scroller.valueAt(currentAnimationTimeMillis2)
                        val elapsedMs = currentAnimationTimeMillis2 - scroller.lastTime
                        scroller.lastTime = currentAnimationTimeMillis2
                        // 4i(1−i) is 0 at i=0 and i=1 and peaks at 1 when i=0.5. For example, with
                        // i=0.25, 16 ms elapsed and velocity 2, dy = (0.75·16·2).toInt() = 24
                        // pixels.
                        val dy =
                            (((-4.0f * interpolation) * interpolation + 4.0f * interpolation) * elapsedMs.toFloat() * scroller.velocity).toInt()
                        autoScroller.listView.scrollListBy(dy)
                        // Reposts this runnable for the next animation frame, which keeps the
                        // scroll going until the else branch clears animating.
                        targetView.postOnAnimation(this)
                    } else {
                        autoScroller.animating = false
                    }
                }
            }
            // Passing true allows the future's running work to be interrupted.
            3 -> (target as ListenableFuture<*>).cancel(true)
            4 -> {
                val pendingHolder = target as PendingHolder<*>
                // Both references are cleared so the holder no longer keeps its values reachable.
                pendingHolder.second = null
                pendingHolder.first = null
            }
            5 -> {
                val sdkContext = target as SdkContext
                // The session is stopped before the background event is logged.
                sdkContext.sessionManager.stop()
                sdkContext.userStorage.logEvent("app_background")
            }
            6 -> (target as Refresher).refresh()
            7 -> (target as Scheduler).setState(0)
            8 -> {
                val failureLogSync = target as FailureLogSync
                try {
                    // inProgress is only read here, so a sync already running elsewhere makes this
                    // run skip.
                    if ((failureLogSync.inProgress as AtomicBoolean).get()) {
                        Log.d(
                            "MgrFailLog",
                            "Migration failure log sync already in progress. Skipping.",
                        )
                    } else {
                        // A missing key yields "", which StringUtils.isEmpty treats as nothing to
                        // sync.
                        val failureLogs = (failureLogSync.prefs as SharedPreferences)
                            .getString("failure_logs", "")
                        if (StringUtils.isEmpty(failureLogs)) {
                            Log.d("MgrFailLog", "Migration failure logs are empty. Skipping.")
                        } else {
                            // The stored string is parsed as a single JSON object and wrapped in a
                            // one-element array before merging with load()'s data. Malformed JSON
                            // throws and is caught below.
                            val merge = FailureLogSync.merge(
                                failureLogSync,
                                JSONArray().put(JSONObject(failureLogs)),
                                FailureLogSync.load(failureLogSync),
                            )
                            FailureLogSync.upload(failureLogSync, merge)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from parsing, merging or upload is logged and not rethrown, so
                    // the caller's thread is not disrupted.
                    JsonUtils.logError("MgrFailLog", "Migration failure logs sync failed", e)
                }
            }
            9 -> {
                val imageLoadTask = target as ImageLoadTask
                // The ImageView is held weakly, so it may already be collected.
                val imageView = (imageLoadTask.viewRef as WeakReference<*>).get() as ImageView?
                val presenter = imageLoadTask.presenter as Presenter
                // A collected view and a null drawable both end in the same logged error. Only the
                // case where both are present returns early after setting the image.
                if (imageView != null) {
                    val bitmapDrawable = imageLoadTask.drawable as BitmapDrawable?
                    if (bitmapDrawable != null) {
                        imageView.setImageDrawable(bitmapDrawable)
                        return
                    }
                }
                ErrorReporter.log("Target ImageView or Bitmap is invalid")
            }
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the screen may turn off
            // again. Failures are reported, not thrown.
            10 -> try {
                (target as VideoPlayerActivity).window.clearFlags(128)
            } catch (e2: Exception) {
                ErrorReporter.report(e2)
            }
            11 -> {
                val pollingTask = target as PollingTask
                val configHolder = pollingTask.configHolder as ConfigHolder
                // The count is fetched under the "sdkx_polling" key together with a fingerprint of
                // the stored user, and the result is passed straight to deliver.
                pollingTask.deliver(
                    configHolder.fetchNotificationCount(
                        "sdkx_polling",
                        UserStorage.fingerprint((pollingTask.userStorage as UserStorage).storage),
                    ),
                )
            }
            12 -> {
                val pollTask = target as PollTask
                val userStorage = ((pollTask.bridge as AdCallbackBridge).target as SdkContext).storage
                // Only a UserStorageBase identity is polled; any other type marks the task done
                // and sets retryable false, so it is not retried.
                if (userStorage.storage !is UserStorageBase) {
                    JsonUtils.logDebug(
                        "UsrMngr",
                        "User is not of identity type, not polling for data",
                        null,
                    )
                    pollTask.retryable = false
                    pollTask.done = true
                } else {
                    // Storage is refreshed before retry() so the retried poll works on the updated
                    // data.
                    userStorage.refresh()
                    pollTask.retry()
                }
            }
            13 -> {
                // The view reached through d.h gets a click, and jumpDrawablesToCurrentState then
                // makes its state drawables skip any transition animation.
                val textField = (target as TextInputLayout).d.h
                textField.performClick()
                textField.jumpDrawablesToCurrentState()
            }
            14 -> {
                val userStorage = target as UserStorage
                // Logout happens only when neither a login has started nor a relogin has finished.
                // Either flag being set keeps the user logged in.
                if (!userStorage.loginStarted.get() && !userStorage.reloggedIn.get()) {
                    JsonUtils.logDebug("UsrMngr", "logging out user, since it doesn't re-login", null)
                    userStorage.logout()
                } else {
                    JsonUtils.logDebug("UsrMngr", "Not logging out. User relogined", null)
                }
            }
            15 -> (target as LoaderHandle).onLoaderReleased()
            16 -> {
                val refreshState = target as RefreshState
                // shouldRefresh() is checked and refreshing is set while the lock is held, so no
                // other thread synchronizing on refreshState can run between the check and the
                // flag update.
                val shouldRefresh = synchronized(refreshState) {
                    val due = refreshState.shouldRefresh()
                    if (due) {
                        synchronized(refreshState) {
                            refreshState.refreshing = true
                        }
                    }
                    due
                }
                if (shouldRefresh) {
                    val cached = refreshState.store.get()
                    // A reload runs when now is at or after the cached expiry. For example, with
                    // expiry at 1000 ms and now also at 1000 ms, before() is false, so both loads
                    // start.
                    if (!Date(refreshState.clock.currentTimeMillis()).before(cached.expiry)) {
                        val source = refreshState.source as Loader
                        val loadFirst = source.loadFirst()
                        val loadSecond = source.loadSecond()
                        // whenAllComplete finishes once both loads have completed, whether they
                        // succeeded or failed, so the continuation sees both outcomes.
                        val whenAllComplete = Tasks.whenAllComplete(loadFirst, loadSecond)
                        val mainThen = whenAllComplete.continueWithTask(refreshState.executor, TaskContinuation(9, refreshState, loadFirst, loadSecond))
                        // The final continuation runs after mainThen completes, even if it failed.
                        // Both continuations run on refreshState.executor.
                        Tasks.whenAllComplete(mainThen).continueWith(refreshState.executor, FinalContinuation(23, refreshState, mainThen))
                    } else {
                        // The cache has not expired yet, so the refresh is deferred instead of
                        // loading.
                        refreshState.refreshLater()
                    }
                }
            }
            17 -> try {
                val mraidHolder = target as MraidHolder
                val mraidView = mraidHolder.controller
                // The controller field is cleared only after release() returns, so a release that
                // throws leaves it set. A repeated run then finds null and skips.
                if (mraidView != null) {
                    mraidView.release()
                    mraidHolder.controller = null
                }
            } catch (e3: Throwable) {
                ErrorReporter.report(e3)
            }
            18 -> try {
                val mediationHolder = target as MediationHolder
                // If close() throws, session is not cleared. The Throwable is reported and not
                // rethrown.
                val adSession = mediationHolder.session as AdSession?
                if (adSession != null) {
                    adSession.close()
                    mediationHolder.session = null
                }
            } catch (e4: Throwable) {
                ErrorReporter.report(e4)
            }
            19 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                // delegateClassName comes from inputData under the ARGUMENT_CLASS_NAME key.
                // TextUtils.isEmpty treats null and "" alike, and both end the run after setting
                // e.
                val delegateClassName = constraintTrackingWorker.inputData.b(
                    "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
                )
                if (TextUtils.isEmpty(delegateClassName)) {
                    r_2.e()
                        .d(ConstraintTrackingWorker.g, "No worker to delegate to.")
                    constraintTrackingWorker.e.set(n_2())
                    return
                }
                // The factory's result is stored in f before the null check. A null result skips
                // the block and reaches the "No worker to delegate to" path at the end.
                val createWorker = constraintTrackingWorker.workerFactory.a(
                    constraintTrackingWorker.applicationContext,
                    delegateClassName,
                    constraintTrackingWorker.b,
                )
                constraintTrackingWorker.f = createWorker
                if (createWorker != null) {
                    // The work spec is looked up by this worker's id. Without one, no constraints
                    // can be tracked, so e is set and the run ends.
                    val workSpec = WorkRuntime.forContext(constraintTrackingWorker.applicationContext)
                        .database
                        .n()
                        .k(constraintTrackingWorker.id.toString())
                    if (workSpec == null) {
                        constraintTrackingWorker.e.set(n_2())
                        return
                    }
                    val constraintTracker = ConstraintTracker(
                        constraintTrackingWorker.applicationContext,
                        constraintTrackingWorker.taskExecutor,
                        constraintTrackingWorker,
                    )
                    constraintTracker.track(Collections.singletonList(workSpec))
                    // Constraints are checked once, right after tracking starts. If they are
                    // unmet, e gets an o_2 and the delegate is never started.
                    if (!constraintTracker.allConstraintsMet(constraintTrackingWorker.id.toString())) {
                        r_2.e().c(
                            ConstraintTrackingWorker.g,
                            Messages.join(
                                "Constraints not met for delegate ",
                                delegateClassName,
                                ". Requesting retry.",
                            ),
                        )
                        constraintTrackingWorker.e.set(o_2())
                        return
                    }
                    r_2.e().c(
                        ConstraintTrackingWorker.g,
                        Strings.concat("Constraints met for delegate ", delegateClassName),
                    )
                    try {
                        val startWork = createWorker.startWork()
                        // Completion of the delegate's startWork future is handled by a
                        // TaskRunnable on backgroundExecutor, so this run returns before the
                        // delegate finishes.
                        startWork.addListener(
                            TaskRunnable(
                                9, startWork, constraintTrackingWorker,
                            ),
                            constraintTrackingWorker.backgroundExecutor,
                        )
                        return
                    } catch (th3: Throwable) {
                        r_2.e().c(
                            ConstraintTrackingWorker.g,
                            Messages.join(
                                "Delegated worker ",
                                delegateClassName,
                                " threw exception in startWork.",
                            ),
                            th3,
                        )
                        // Under lock c, flag d decides the result after a startWork failure: the
                        // same o_2 value as the unmet-constraints path, or the same n_2 value as
                        // the other early exits.
                        synchronized(constraintTrackingWorker.c) {
                            if (constraintTrackingWorker.d) {
                                r_2.e().c(
                                    ConstraintTrackingWorker.g,
                                    "Constraints were unmet, Retrying.",
                                )
                                constraintTrackingWorker.e.set(o_2())
                                return
                            } else {
                                constraintTrackingWorker.e.set(n_2())
                                return
                            }
                        }
                    }
                }
                r_2.e().c(ConstraintTrackingWorker.g, "No worker to delegate to.")
                constraintTrackingWorker.e.set(n_2())
            }
            20 -> {
                val vastHolder = target as VastHolder
                val player = vastHolder.player
                // The player is released and the field cleared, so running this again does
                // nothing.
                if (player != null) {
                    player.release()
                    vastHolder.player = null
                }
            }
            21 -> {
                val liveData = target as D_2
                // f is read and replaced by D_2.k inside one synchronized block on a_4, and the
                // value taken is passed to k only after the lock is released.
                val obj = synchronized(liveData.a_4) {
                    val pending = liveData.f
                    liveData.f = D_2.k
                    pending
                }
                liveData.k(obj)
            }
            22 -> {
                val viewPager = target as j_2
                // The scroll state is set to 0 before populate() runs.
                viewPager.setScrollState(0)
                viewPager.populate()
            }
            23 -> {
                val callbackRequest = target as CallbackRequest<*>
                // The pending entry is cleared before any check, so it is removed even when the
                // callback is null or the request was canceled.
                CallbackRequest.clearPending(callbackRequest)
                if (callbackRequest.callback != null && !callbackRequest.isCanceled) {
                    // Only RequestState.Success leads to onSuccess with requestResult. Every other
                    // state, including ones that are not errors, goes to onFailure with
                    // errorResult.
                    if (callbackRequest.currentState === RequestState.Success) {
                        callbackRequest.callback.onSuccess(callbackRequest.requestResult)
                    } else {
                        callbackRequest.callback.onFailure(callbackRequest.errorResult)
                    }
                }
            }
            24 -> {
                val mediaView = target as MediaView
                // The old children and component API are dropped before a new media view API is
                // built from the stored constructor context. It is attached before initialize()
                // receives the constructor params and this view.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context).createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            25 -> {
                val taskRunnable = target as TaskRunnable
                val adViewHolder = taskRunnable.target as AdViewHolder<*, *, *>
                val adView = adViewHolder.adView
                // The pending URL is loaded only if no load has started yet and the URL is neither
                // null nor empty.
                if (!adView.loadStarted.get()) {
                    val pendingUrl = adView.pendingUrl
                    if (!TextUtils.isEmpty(pendingUrl)) {
                        adView.loadUrl(pendingUrl, com.unity3d.ads.adplayer.CallbackAdapter(adView, 5))
                    }
                }
            }
            26 -> {
                val mraidController = target as MraidController
                val adView = mraidController.adView
                val mraidViewState = adView.mraidViewState
                // RESIZED puts the content web view back into adView. Each step swallows its own
                // Throwable, so the state still returns to DEFAULT even if one step fails.
                if (mraidViewState == ViewState.RESIZED) {
                    val contentView: MraidView = adView.contentHolder.webView
                    try {
                        adView.removeAllViews()
                    } catch (th4: Throwable) {
                    }
                    try {
                        ActivityTracker.track(contentView)
                        adView.addView(contentView, -1)
                    } catch (th5: Throwable) {
                    }
                    adView.setViewState(ViewState.DEFAULT)
                } else if (mraidViewState == ViewState.EXPANDED) {
                    // When expanded, the container is emptied and detached, the saved orientation
                    // is restored and cleared so it applies only once, and then adView.restore()
                    // runs.
                    val viewGroup = mraidController.container
                    if (viewGroup != null) {
                        viewGroup.removeAllViews()
                        LayoutUtils.detach(viewGroup)
                    }
                    mraidController.container = null
                    val activity = mraidController.activity()
                    if (activity != null) {
                        val orientation = mraidController.requestedOrientation
                        if (orientation != null) {
                            activity.setRequestedOrientation(orientation)
                            mraidController.requestedOrientation = null
                        }
                    }
                    adView.restore()
                } else if (adView.canHide()) {
                    adView.setViewState(ViewState.HIDDEN)
                    val mraidListener = mraidController.listener
                    if (mraidListener != null) {
                        mraidListener.onClose()
                    }
                }
            }
            27 -> {
                val fadeOut = target as FadeOut
                // visible becomes false even when no animation runs, which happens if the view or
                // the host is null.
                fadeOut.visible = false
                val view = fadeOut.view
                if (view != null) {
                    if (fadeOut.host != null) {
                        // The fade to transparent takes 400 ms. hideListener receives the
                        // animation's callbacks, and withLayer renders the view through a hardware
                        // layer while it animates.
                        view.animate().alpha(0.0f).setDuration(400L).setListener(fadeOut.hideListener).withLayer()
                    }
                }
            }
            28 -> {
                val progressTimer = target as ProgressTimer
                var elapsed = progressTimer.elapsed
                val view = progressTimer.view
                val owner = progressTimer.owner
                // Time advances only while the view is shown, but the runnable keeps reposting, so
                // a hidden countdown pauses rather than ending.
                if (view.isShown) {
                    // Each frame adds 16 ms, capped at duration. For example, with duration 5000
                    // and elapsed 4990, elapsed becomes 5000, percent is 100.0, and elapsedSeconds
                    // and totalSeconds are both 5.
                    elapsed = minOf(progressTimer.duration, elapsed + 16)
                    progressTimer.elapsed = elapsed
                    val duration = progressTimer.duration
                    val percent = (elapsed.toFloat() * 100.0f) / duration.toFloat()
                    val totalSeconds = (duration / 1000).toInt()
                    val elapsedSeconds = (elapsed / 1000).toInt()
                    val progressListener: ProgressListener? =
                        (owner.controller as MraidController).countdown
                    progressListener?.onProgress(percent, elapsedSeconds, totalSeconds)
                }
                // Once elapsed reaches duration, the countdown fades out and posting stops. The
                // close control appears only if no close was requested, the ad is closable and
                // closeDelay is above zero.
                if (elapsed >= progressTimer.duration) {
                    val controller = owner.controller as MraidController
                    val countdown = controller.countdown
                    if (countdown != null) {
                        countdown.fadeOut()
                    }
                    if (!controller.adView.closeRequested.get() && controller.closable) {
                        if (controller.closeDelay > 0.0f) {
                            controller.showClose()
                        }
                    }
                } else {
                    // Reschedules the same instance about once per 16 ms until the countdown
                    // completes.
                    view.postDelayed(this, 16L)
                }
            }
            else -> {
                // Every kind without its own branch, including 29 and above and negative values,
                // treats target as a CloseHandler. active is set to false only after close()
                // returns.
                val closeHandler = target as CloseHandler
                closeHandler.close()
                closeHandler.active = false
            }
        }
    }
}
