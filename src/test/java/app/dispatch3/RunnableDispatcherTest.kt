package app.dispatch3

import adcore.CallbackRequest
import adcore.RequestState
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.D_2
import androidx.viewpager.widget.j_2
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.n_2
import androidx.work.o_2
import autoscroll.ListAutoScroller
import autoscroll.RampScroller
import com.facebook.ads.MediaView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.ListenableFuture
import configrefresh.RefreshState
import delayed.DelayedRemover
import fetching.Loader
import futures.ResultFuture
import holders.PendingHolder
import imaging.ImageLoadTask
import io.bidmachine.nativead.view.VideoPlayerActivity
import java.time.Duration
import java.util.Date
import mraid.AdSession
import mraid.MraidAdView
import mraid.MraidController
import mraid.MraidView
import mraid.ViewState
import mraidui.CloseHandler
import mraidui.FadeOut
import mraidui.ProgressTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import specs.SpecEntry
import vastads.VastHolder
import workruntime.WorkRuntime

/**
 * Robolectric supplies the Android views, main looper and system clock these jobs use.
 * ShadowLooper and ShadowSystemClock let the test move that time by hand.
 */
@RunWith(RobolectricTestRunner::class)
class RunnableDispatcherTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun serialExecutorDrainsInOrderOneAtATime() {
        // Each task runs inline on the test thread, so the order can be checked synchronously.
        val serial = SerialExecutor { it.run() }
        val ran = mutableListOf<String>()
        // A task submitted from inside a running task is queued, not run re-entrantly, so "b"
        // follows "a done".
        serial.execute { ran.add("a"); serial.execute { ran.add("b") }; ran.add("a done") }
        // An exception from a task does not stop the drain, and "c" still runs after it.
        serial.execute { throw IllegalStateException("logged") }
        serial.execute { ran.add("c") }
        assertEquals(listOf("a", "a done", "b", "c"), ran)
        assertEquals(1, serial.state)
        assertEquals(3L, serial.count)

        // An Error, unlike the exception above, escapes execute to the caller, and state is still
        // 1 afterwards.
        val error = runCatching { serial.execute { throw AssertionError("fatal") } }.exceptionOrNull()
        assertTrue(error is AssertionError)
        assertEquals(1, serial.state)
    }

    /**
     * Reporting every direction as scrollable keeps the scroller from stopping at a list edge.
     * Scrolls and touch actions are recorded rather than applied.
     */
    private class RecordingList(context: Context) : ListView(context) {
        val scrolls = mutableListOf<Int>()
        val touches = mutableListOf<Int>()
        override fun canScrollList(direction: Int) = true
        override fun scrollListBy(y: Int) { scrolls.add(y) }
        override fun onTouchEvent(ev: MotionEvent): Boolean { touches.add(ev.action); return true }
    }

    @Test
    fun autoScrollFrameRampsAndStops() {
        val list = RecordingList(context)
        val scroller = RampScroller(500, 500, 2f)
        val auto = ListAutoScroller(list, scroller)
        auto.animating = true
        auto.needsReset = true
        // With these flags the first frame resets the ramp and sends one ACTION_CANCEL. Two frames
        // still yield a single cancel.
        auto.cancelPending = true
        auto.direction = 1
        // The case number picks the job run on the target, and 2 runs one autoscroll frame per
        // run().
        val frame = RunnableDispatcher(auto, 2)
        frame.run()
        // The scroller reads this clock, so the second frame sees 250 ms elapsed and scrolls 375.
        // The first frame, at zero elapsed, scrolled 0.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250))
        frame.run()
        assertEquals(listOf(0, 375), list.scrolls)
        assertEquals(listOf(MotionEvent.ACTION_CANCEL), list.touches)
        // Ending the ramp at the last frame time makes the next frame stop the animation without
        // scrolling again.
        scroller.stopTime = scroller.lastTime
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        frame.run()
        assertFalse(auto.animating)
        assertEquals(2, list.scrolls.size)
    }

    @Test
    fun mraidCloseFadeAndCountdownSteps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adView = MraidAdView(activity)
        val web = MraidView(activity)
        adView.contentHolder.webView = web
        val controller = MraidController(adView, activity)
        var closes = 0
        controller.listener = MraidController.Listener { closes++ }

        // From RESIZED, one close step puts the web view back into the ad view and returns to
        // DEFAULT.
        adView.mraidViewState = ViewState.RESIZED
        RunnableDispatcher(controller, 26).run()
        assertSame(adView, web.parent)
        assertEquals(ViewState.DEFAULT, adView.mraidViewState)

        val container = FrameLayout(activity)
        activity.setContentView(container)
        controller.container = container
        controller.requestedOrientation = 1
        // From EXPANDED, the step detaches the expanded container and clears the stored container
        // and orientation. It also applies the stored orientation 1 to the activity.
        adView.mraidViewState = ViewState.EXPANDED
        RunnableDispatcher(controller, 26).run()
        assertNull(container.parent)
        assertNull(controller.container)
        assertNull(controller.requestedOrientation)
        assertEquals(1, activity.requestedOrientation)

        // Each further step goes one state lower: DEFAULT becomes HIDDEN, then HIDDEN notifies the
        // listener once.
        RunnableDispatcher(controller, 26).run()
        assertEquals(ViewState.HIDDEN, adView.mraidViewState)
        RunnableDispatcher(controller, 26).run()
        assertEquals(1, closes)

        val countdownView = View(activity)
        activity.setContentView(countdownView)
        var faded = false
        val countdown = FadeOut(countdownView, activity)
        countdown.hideListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { faded = true }
        }
        controller.countdown = countdown
        controller.closable = true
        // The close button waits closeDelay seconds of main-looper time. Idling one second shows
        // it and fades the countdown, which fires hideListener.
        controller.closeDelay = 1f
        RunnableDispatcher(ProgressTimer(countdownView, ProgressTimer.Owner(controller), 20), 28).run()
        assertEquals(80f, countdown.percent)
        assertFalse(controller.closeShown)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(controller.closeShown)
        assertFalse(countdown.visible)
        assertTrue(faded)

        val closeHandler = CloseHandler()
        closeHandler.active = true
        RunnableDispatcher(closeHandler, 99).run()
        assertEquals(1, closeHandler.closes)
        assertFalse(closeHandler.active)
    }

    /**
     * The tracking worker creates this class by name. Its counters sit in the companion so the
     * test can read them, but they outlive the test, hence the reset of throwing below.
     */
    class Delegate : ListenableWorker() {
        override fun startWork(): ListenableFuture<Any> {
            started++
            if (throwing) throw IllegalStateException("delegate failed")
            return ResultFuture()
        }

        companion object {
            var started = 0
            var throwing = false
        }
    }

    /**
     * className goes into the input key the tracking worker reads. spec registers an entry under
     * the worker id, with constrained as given.
     */
    private fun trackingWorker(className: String?, spec: Boolean, constrained: Boolean): ConstraintTrackingWorker {
        val worker = ConstraintTrackingWorker()
        worker.applicationContext = context
        if (className != null) {
            worker.inputData.values["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] = className
        }
        if (spec) {
            WorkRuntime.forContext(context).database.n().specs[worker.id.toString()] =
                SpecEntry(worker.id.toString(), className, constrained)
        }
        return worker
    }

    /**
     * null means the future is still pending, which is the case once the delegate has been
     * started.
     */
    private fun outcome(worker: ConstraintTrackingWorker): Any? {
        RunnableDispatcher(worker, 19).run()
        return if (worker.e.isDone) worker.e.get() else null
    }

    @Test
    fun constraintTrackingWorkerBranches() {
        val delegate = Delegate::class.java.name
        // No class name, an unknown class, or no stored spec each end with n_2. A constrained spec
        // ends with o_2.
        assertTrue(outcome(trackingWorker(null, false, false)) is n_2)
        assertTrue(outcome(trackingWorker("no.such.Worker", true, false)) is n_2)
        assertTrue(outcome(trackingWorker(delegate, false, false)) is n_2)
        assertTrue(outcome(trackingWorker(delegate, true, true)) is o_2)
        val started = trackingWorker(delegate, true, false)
        assertNull(outcome(started))
        assertTrue(started.f is Delegate)
        assertEquals(1, Delegate.started)

        Delegate.throwing = true
        val retried = trackingWorker(delegate, true, false)
        // When the delegate throws, d set gives o_2 and d unset gives n_2.
        retried.d = true
        assertTrue(outcome(retried) is o_2)
        assertTrue(outcome(trackingWorker(delegate, true, false)) is n_2)
        Delegate.throwing = false
    }

    @Test
    fun configRefreshLoadsOnceWhenExpired() {
        var now = 1_000L
        var loads = 0
        val loader = object : Loader {
            override fun loadFirst(): Task<Any> { loads++; return Tasks.forResult("values") }
            override fun loadSecond(): Task<Any> = Tasks.forResult("meta")
        }
        // The clock reads now, the executor runs inline, and 500 is the lifetime, so expiry is
        // 1,000 + 500 = 1,500.
        val state = RefreshState(RefreshState.Store(), { now }, loader, { it.run() }, 500)
        RunnableDispatcher(state, 16).run()
        // Task completion listeners run on the main thread, so the stored values appear only after
        // idling.
        ShadowLooper.idleMainLooper()
        assertEquals("values", state.store.get().values)
        assertEquals(Date(1_500), state.store.get().expiry)
        assertFalse(state.refreshing)

        // At 1,200 the values have not yet expired at 1,500, so the run is deferred and nothing
        // loads.
        now = 1_200
        RunnableDispatcher(state, 16).run()
        assertEquals(1, state.deferred)
        // At 2,000 the values have expired, but an ongoing refresh blocks a second load.
        state.refreshing = true
        now = 2_000
        RunnableDispatcher(state, 16).run()
        assertEquals(1, loads)
    }

    @Test
    fun oneShotCleanupsRunOnce() {
        val handler = Handler(Looper.getMainLooper())
        var fired = false
        val callback = DelayedCallback { fired = true }
        val remover = DelayedRemover(handler, callback, 100)
        // Idling a full second, well past the 100 ms delay, shows the callback never fires after
        // case 0.
        RunnableDispatcher(remover, 0).run()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(fired)

        val holder = PendingHolder<Any>("a", "b")
        RunnableDispatcher(holder, 4).run()
        assertNull(holder.first)
        assertNull(holder.second)

        val future = ResultFuture()
        RunnableDispatcher(future, 3).run()
        assertTrue(future.isCancelled)

        val liveData = D_2()
        liveData.f = "posted"
        RunnableDispatcher(liveData, 21).run()
        assertEquals("posted", liveData.value)
        assertSame(D_2.k, liveData.f)

        val delivered = mutableListOf<Any?>()
        val sink = object : CallbackRequest.Callback {
            override fun onSuccess(result: Any?) { delivered.add("ok $result") }
            override fun onFailure(error: Any?) { delivered.add("failed $error") }
        }
        val success = CallbackRequest<Any>(sink).apply { currentState = RequestState.Success; requestResult = 1; pending = true }
        val pendingOne = CallbackRequest<Any>(sink).apply { errorResult = "e" }
        val canceled = CallbackRequest<Any>(sink).apply { isCanceled = true }
        // A pending success is delivered once and clears pending. A set error delivers the
        // failure, and a canceled request delivers nothing.
        listOf(success, pendingOne, canceled).forEach { RunnableDispatcher(it, 23).run() }
        assertEquals(listOf("ok 1", "failed e"), delivered)
        assertFalse(success.pending)

        var released = 0
        val vast = VastHolder { released++ }
        RunnableDispatcher(vast, 20).run()
        // The second run releases nothing more.
        RunnableDispatcher(vast, 20).run()
        assertEquals(1, released)
        val mraid = mraidads.MraidHolder(MraidView(context))
        val view = mraid.controller
        RunnableDispatcher(mraid, 17).run()
        assertTrue(view.destroyed)
        val session = AdSession()
        RunnableDispatcher(ads.mediation.MediationHolder(session), 18).run()
        assertTrue(session.closed)
    }

    @Test
    fun widgetPokesReachTheirViews() {
        val image = ImageView(context)
        val drawable = BitmapDrawable(context.resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        RunnableDispatcher(ImageLoadTask(image, object : presentation.Presenter {}, drawable), 9).run()
        assertSame(drawable, image.drawable)

        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        player.window.addFlags(128)
        RunnableDispatcher(player, 10).run()
        assertEquals(0, player.window.attributes.flags and 128)

        val field = TextInputLayout(context)
        var clicked = false
        field.d.h.setOnClickListener { clicked = true }
        RunnableDispatcher(field, 13).run()
        assertTrue(clicked)

        val pager = j_2()
        RunnableDispatcher(pager, 22).run()
        assertEquals(listOf(0, 1), listOf(pager.scrollState, pager.populated))

        val media = MediaView(context)
        media.addView(View(context))
        val oldApi = media.mMediaViewApi
        // Case 24 drops the old children and installs a new view API bound to this view, shared as
        // the component API.
        RunnableDispatcher(media, 24).run()
        assertEquals(0, media.childCount)
        assertTrue(media.mMediaViewApi !== oldApi && media.mMediaViewApi.view === media)
        assertSame(media.mMediaViewApi, media.mAdComponentViewApi)
    }
}
