/*
 * Runs one of twenty-five separate jobs chosen by kind, each casting c to the type it needs, with
 * an else branch for any other kind. Several kinds work together on an event pipeline. Kind 7
 * builds a custom-event payload and then enqueues or batches it, kind 8 enqueues a ready event,
 * and kind 3 sends the head of the persisted queue. Kind 5 starts one SendTask per stored batch
 * event and waits for kind 4 completions, which release semaphore permits. Kind 14 drains queued
 * work and posts kind 13 when none is left, kind 15 calls checkUpdatedTable, and kinds 19 and 21
 * may schedule this same instance again.
 */
package io.bidmachine

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.os.Handler
import android.util.Log
import androidx.appcompat.widget.Toolbar
import app.ContextHolder
import appbar.ToolbarMenuHost
import async.PendingCall
import batch.SendTask
import runnables.CallbackRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.iab.omid.library.appodeal.Omid
import com.iab.omid.library.appodeal.adsession.Partner
import common.Utils
import concurrent.TaskScheduler
import countdown.CountdownView
import adcore.ErrorReporter
import errors.AdError2
import events.CustomEvent
import extractor.StreamExtractor
import extractors.TrackExtractor
import handlers.CompletionHandler
import ignite.IgniteConnection
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.flutter.plugins.firebase.messaging.JobIntentService
import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Lock
import java.util.logging.Level
import logging.IgniteLog
import measurement.OmidState
import media.SampleLoader
import menus.MenuImpl
import org.json.JSONException
import org.json.JSONObject
import persistence.ChangeTracker
import playback.PendingUpdate
import player.MediaLoader
import requests.RequestHandle
import results.ResultCallback
import scheduling.JobHolder
import sheets.SettleTask
import storage.SqliteQueue
import telemetry.ErrorCode
import telemetry.ErrorEvents
import telemetry.EventType
import tracking.ApiDispatcher
import tracking.ApiEvent
import tracking.BatchEventTask
import tracking.BatchSender
import tracking.EventPayload
import tracking.EventStore
import tracking.ParamsBuilder
import tracking.QueueOpenHelper
import tracking.SettingsProvider
import tracking.Tracker
import tracking.TrackingSettings
import tracking.TrackingUtils
import util.Holder
import util.SqlQuery
import widget.StateView
import work.JobWork
import work.WorkItem

/**
 * A single Runnable whose behavior is chosen by kind; c holds the target object, and each branch
 * casts c to the type that branch expects, so a wrong pairing of c and kind fails with
 * ClassCastException when run.
 */
class TaskRunnable(
    @JvmField val c: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds a kind 9 runnable whose c is the call, so run invokes the call's callback.
     */
    constructor(handle: RequestHandle, call: PendingCall) : this(call, 9)

    // Collects the ids of tables flagged as invalidated in the modification log.
    fun checkUpdatedTable(): HashSet<Int> {
        val set = HashSet<Int>()
        // Each row's table id is read from column 0, and the cursor is closed in finally even if
        // reading throws.
        val cursor = (c as ChangeTracker).database
            .query(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 0.toByte()))
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0))
            }
        } finally {
            cursor.close()
        }
        // The cleanup statement runs only when at least one table was found, so an empty result
        // leaves the log untouched; the returned set may be empty but is never null.
        if (!set.isEmpty()) {
            (c as ChangeTracker).cleanupStatement.execute()
        }
        return set
    }

    /**
     * Every branch assumes c has the type it casts to; a mismatch throws ClassCastException out of
     * run, except where the cast sits inside a block that catches Throwable.
     */
    override fun run() {
        when (kind) {
            // A non-null result goes to the success handler; null is handled as a failed request
            // with REQUEST_FAILED, and the request is then cancelled.
            0 -> {
                val result = r_2.a().d((c as AdRequest).adRequestParameters)
                if (result != null) {
                    (c as AdRequest).processApiRequestSuccess(result)
                } else {
                    (c as AdRequest).processApiRequestFail(AdError2.REQUEST_FAILED, false)
                    (c as AdRequest).cancel()
                }
            }
            // A throwable from onDestroy is reported instead of escaping, and u is set to null
            // afterwards in either case.
            1 -> {
                try {
                    (c as l).u?.onDestroy()
                } catch (throwable: Throwable) {
                    ErrorReporter.report(throwable)
                }
                (c as l).u = null
            }
            2 -> {
                // Only a MenuImpl can pause item-change dispatch, so any other menu type is
                // rebuilt without pausing.
                val panelMenu = (c as ToolbarMenuHost).getPanelMenu()
                val menuImpl = if (panelMenu is MenuImpl) panelMenu else null
                menuImpl?.stopDispatchingItemsChanged()
                // The menu is cleared and rebuilt through the window callback; if creation or
                // preparation returns false, the partly built menu is cleared again and left
                // empty.
                try {
                    panelMenu.clear()
                    if (!(c as ToolbarMenuHost).windowCallback.onCreatePanelMenu(0, panelMenu) ||
                        !(c as ToolbarMenuHost).windowCallback.onPreparePanel(0, null, panelMenu)
                    ) {
                        panelMenu.clear()
                    }
                } finally {
                    // Dispatch resumes in finally, so an exception from the callback cannot leave
                    // change notifications paused.
                    menuImpl?.startDispatchingItemsChanged()
                }
            }
            3 -> {
                // Nothing is sent until the tracker is initialized and the active network reports
                // connected; either failure only logs, so the queued event stays for a later call.
                if (!Tracker.instance.initialized) {
                    ApiDispatcher.logger.debug("Singular is not initialized!")
                } else {
                    val context = (c as ApiDispatcher).context
                    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        try {
                            val queueStore = (c as ApiDispatcher).queueStore
                            // The head is only peeked, not removed, so an event whose send throws
                            // or returns false stays first in the queue for the next attempt.
                            val json = synchronized(queueStore) { queueStore.queue.peek() }
                            if (json == null) {
                                ApiDispatcher.logger.debug("Queue is empty")
                            } else {
                                val event = ApiEvent.fromJson(json)
                                ApiDispatcher.logger.debugFormat("api = %s", event.javaClass.name)
                                // After a successful send, the per-event retry counter keyed by
                                // "rc-" plus the event timestamp is dropped. The head row is then
                                // deleted from the SQLite queue under the same lock as the peek,
                                // and processNext moves on to the following event.
                                if (event.send(Tracker.instance)) {
                                    context.getSharedPreferences("pref_retry_count", Context.MODE_PRIVATE).edit().remove("rc-${event.timestamp()}").commit()
                                    synchronized(queueStore) {
                                        val queue = queueStore.queue
                                        var database: SQLiteDatabase? = null
                                        try {
                                            database = (queue.openHelper as QueueOpenHelper).getWritableDatabase()
                                            SqliteQueue.removeHead(database)
                                        } finally {
                                            // The writable database is closed in finally even when
                                            // removing the head throws.
                                            database?.close()
                                        }
                                    }
                                    (c as ApiDispatcher).processNext()
                                }
                            }
                        } catch (error: Throwable) {
                            // Any throwable during decoding or sending is logged and swallowed, so
                            // run returns normally and processNext is not called.
                            ApiDispatcher.logger.errorFormat("IOException in processing an event: %s", error.message)
                        }
                    } else {
                        ApiDispatcher.logger.debug("Oops, not connected to internet!")
                    }
                }
            }
            4 -> {
                try {
                    // Completes one batch send: the event leaves the in-memory pending map and is
                    // deleted from the event store under the store's lock, and sentCount rises
                    // only if both steps succeed.
                    val task = c as SendTask
                    (task.owner.c as BatchSender).pendingEvents.remove(task.key)
                    val eventStore = (task.owner.c as BatchSender).eventStore
                    val key = task.key
                    synchronized(eventStore) {
                        EventStore.logger.debug("deleteEvent: key: $key")
                        eventStore.storage.delete(key)
                    }
                    task.sentCount.incrementAndGet()
                } catch (error: Throwable) {
                    // Errors are logged, but the permit is released in finally, so the waiting
                    // kind 5 batch gets one permit per task whether or not the task succeeded.
                    BatchSender.logger.error(TrackingUtils.stackTraceOf(error))
                } finally {
                    (c as SendTask).permits.release()
                }
            }
            5 -> {
                val core = c as BatchSender
                try {
                    // sendLock is held for the whole batch and released in the outer finally;
                    // storeLock is held only while the current send id is read.
                    try {
                        core.sendLock.acquire()
                        core.storeLock.acquire()
                    } catch (error: Throwable) {
                        BatchSender.logger.error(TrackingUtils.stackTraceOf(error))
                    }
                    // maxSendId is a snapshot, and only pending events whose JSON key has a
                    // send_id below it are sent, so events stored later wait for a later batch.
                    // With maxSendId 7, keys with send_id 5 and 6 are sent and a key with 7 is
                    // not.
                    core.maxSendId = core.eventStore.currentSendId()
                    core.storeLock.release()
                    BatchSender.logger.debug("sendEvents: total events to send ${core.pendingEvents.size}")
                    val sendExecutor = Executors.newSingleThreadExecutor()
                    val requestIds = core.pendingEvents.keys.toTypedArray()
                    val idList = LinkedList<String>()
                    for (requestId in requestIds) {
                        if (JSONObject(requestId).getLong("send_id") < core.maxSendId) {
                            idList.add(requestId)
                        }
                    }
                    val eventIdsToSend = idList.toTypedArray()
                    // The semaphore starts with zero permits. Kind 4 releases one for each
                    // SendTask it completes, and a failed thread start releases one here, so the
                    // wait below can count up to totalCounter.
                    val permits = Semaphore(0, true)
                    val sentCount = AtomicInteger(0)
                    val totalCounter = AtomicInteger(0)
                    // One task per event; the wait below is bounded to 60 seconds.
                    for (eventId in eventIdsToSend) {
                        val event = core.pendingEvents[eventId]
                        // Keys are copied before filtering, so an event removed from the map in
                        // the meantime is skipped and not counted in totalCounter.
                        if (event == null) {
                            BatchSender.logger.debug("sendEvents: event not found for key: $eventId, skipping")
                        } else {
                            totalCounter.incrementAndGet()
                            val sharedPreferences = core.context.getSharedPreferences("batch_send_id", Context.MODE_PRIVATE)
                            // tsls is the time since the stored last-flush timestamp, or 0 when
                            // none is stored; a stored 1000 with the clock at 4000 gives 3000, in
                            // the clock's units.
                            var sinceLastFlush = 0L
                            val lastFlush = sharedPreferences.getLong("pref-admon-last-flush-timestmap", 0L)
                            val now = TrackingUtils.clock.now()
                            if (lastFlush > 0L) {
                                sinceLastFlush = now - lastFlush
                            }
                            event.addParam("tsls", sinceLastFlush.toString())
                            BatchSender.logger.debug("sendEvents: sending event with key: $eventId and body: ${event.toString()}")
                            try {
                                // this is passed as the SendTask's first argument; kind 4 reaches
                                // the BatchSender through task.owner.c.
                                Thread(
                                    SendTask(this, event, eventId, sendExecutor, sentCount, permits)
                                ).start()
                            } catch (error: Throwable) {
                                BatchSender.logger.error(TrackingUtils.stackTraceOf(error))
                                permits.release()
                            }
                        }
                    }
                    try {
                        // If 60 seconds pass first, tryAcquire gives up without taking any
                        // permits; onBatchSent is called either way, with the number of events
                        // started and the number confirmed so far.
                        permits.tryAcquire(totalCounter.get(), 60L, TimeUnit.SECONDS)
                        BatchSender.onBatchSent(core, totalCounter.get(), sentCount.get())
                    } catch (error: Throwable) {
                        BatchSender.logger.error(TrackingUtils.stackTraceOf(error))
                    }
                } catch (error: Throwable) {
                    BatchSender.logger.error(TrackingUtils.stackTraceOf(error))
                } finally {
                    // Released in finally, so later batches can acquire sendLock after an error
                    // anywhere in this one.
                    core.sendLock.release()
                }
            }
            // Drains the event queue of the Tracker reached through c.
            6 -> {
                ((c as com.facebook.internal.d_2).b as Tracker).eventQueue.drain()
            }
            7 -> {
                // Builds a tracking payload for one custom event from its name, attributes,
                // timing, session sequence, config, device info and app info.
                val customEvent = c as CustomEvent
                val timestamp = customEvent.timestamp
                val payload = EventPayload(timestamp)
                val tracker = Tracker.instance
                val sessionStart = tracker.session.startTime
                val builder = ParamsBuilder()
                builder.add("n", customEvent.name as String?)
                var attributes = customEvent.attributes as String?
                try {
                    if (TrackingUtils.isEmpty(attributes)) {
                        attributes = JSONObject().put("is_revenue_event", false).toString()
                    } else {
                        val json = JSONObject(attributes)
                        if (!json.optBoolean("is_revenue_event", false)) {
                            attributes = json.put("is_revenue_event", false).toString()
                        }
                    }
                    builder.add("e", attributes)
                } catch (e: JSONException) {
                    EventPayload.logger.errorWithCause("Error in JSON serialization", e)
                }
                // t is the offset from session start multiplied by 0.001, so a timestamp of 12500
                // with a session start of 10000 gives "2.5"; s is the raw session start.
                builder.add("t", ((timestamp - sessionStart) * 0.001).toString())
                builder.add("s", sessionStart.toString())
                // The session sequence is incremented before it is written, so each event carries
                // a value one higher than the event before it.
                tracker.session.sequence++
                builder.add("seq", tracker.session.sequence.toString())
                builder.addConfig(tracker.config)
                builder.addDeviceInfo(tracker, false)
                val appInfo = tracker.appInfo
                builder.add("av", appInfo.appVersion)
                builder.add("sdk", TrackingUtils.sdkVersion(tracker))
                builder.add("custom_user_id", appInfo.customUserId)
                payload.putAll(builder)
                // A batchable payload takes the batch path when a BatchSender exists; otherwise
                // the payload is enqueued directly.
                if (payload.isBatchable() && BatchSender.getInstance() != null) {
                    val sender = BatchSender.getInstance()
                    // Each flag falls back to the TrackingSettings defaults when the provider has
                    // no settings loaded.
                    val isCacheEnabled = SettingsProvider.getInstance().settings?.isCacheEnabled()
                        ?: TrackingSettings.getDefault().isCacheEnabled()
                    val isImpressionsTrackingEnabled = SettingsProvider.getInstance().settings?.isImpressionTrackingEnabled()
                        ?: TrackingSettings.getDefault().isImpressionTrackingEnabled()
                    // With caching and impression tracking both on, the payload is also converted
                    // to an ApiEvent and enqueued, in addition to the batch task started below; a
                    // failure here is logged and the batch task still starts.
                    if (isCacheEnabled && isImpressionsTrackingEnabled && payload.isBatchable()) {
                        try {
                            val event = ApiEvent.fromJson(payload.toJson())
                            Tracker.instance.eventQueue.enqueue(event)
                        } catch (ioException: IOException) {
                            BatchSender.logger.errorWithCause("IOExceptionException", ioException)
                        } catch (error: Throwable) {
                            BatchSender.logger.errorWithCause("Throwable", error)
                        }
                    }
                    try {
                        // The batch task receives both flags, so it sees the same settings that
                        // decided the enqueue above.
                        Thread(
                            BatchEventTask(sender, payload, isCacheEnabled, isImpressionsTrackingEnabled)
                        ).start()
                    } catch (error: Throwable) {
                        BatchSender.logger.error(TrackingUtils.stackTraceOf(error))
                    }
                } else {
                    Tracker.instance.eventQueue.enqueue(payload)
                }
            }
            8 -> {
                // Enqueues an already built event on the tracker's queue.
                Tracker.instance.eventQueue.enqueue(c as ApiEvent)
            }
            // Invokes the pending call's callback; this is the kind the secondary constructor
            // creates.
            9 -> {
                ((c as PendingCall).callback as p0_2).c()
            }
            // Starts the job held by c.
            10 -> {
                (c as JobHolder).job.start()
            }
            11 -> {
                // Applies the update's own stored value.
                val update = c as PendingUpdate
                update.applyValue(update.value)
            }
            12 -> {
                // Binding runs under the connection's lock, so bind attempts through the same
                // connection do not overlap. With a null context nothing is bound and nothing is
                // reported.
                val lock = (c as IgniteConnection).lock
                synchronized(lock) {
                    val intent = Intent()
                    intent.setClassName((c as IgniteConnection).packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    val connection = c as IgniteConnection
                    val context = connection.context
                    if (context != null) {
                        try {
                            context.bindService(intent, connection, 1)
                        } catch (error: Throwable) {
                            IgniteLog.shared.logger?.e("Failed to bind IgniteRemoteService", error)
                            val message = error.message
                            // Bind failures are always logged, and they are also reported as a
                            // general error with IGNITE_SERVICE_UNAVAILABLE when the message is
                            // null or lacks "Too many bind requests".
                            if (message == null || !message.contains("Too many bind requests")) {
                                ErrorEvents.report(
                                    EventType.ONE_DT_GENERAL_ERROR,
                                    Utils.errorDetails(
                                        error,
                                        ErrorCode.IGNITE_SERVICE_UNAVAILABLE
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Here c is the kind 14 runnable that posted this one, so its c is the Holder whose
            // second is the service, and c() is called on that service.
            13 -> {
                (((c as TaskRunnable).c as Holder).second as JobIntentService).c()
            }
            14 -> {
                // Loops until no work is left; each pass takes one item, handles its intent and
                // completes it, and blocks this thread while the callback runs.
                while (true) {
                    val service = (c as Holder).second as JobIntentService
                    val engine = service.b
                    var nextWork: WorkItem? = null
                    // Work dequeued from the engine comes first; a null params or a
                    // SecurityException from dequeueWork counts as no work from that source. The
                    // intent's extras class loader is set to the service's loader before the
                    // intent is used.
                    if (engine != null) {
                        val item = synchronized(engine.lock) {
                            val params = engine.params
                            if (params == null) {
                                null
                            } else {
                                try {
                                    params.dequeueWork()
                                } catch (e: SecurityException) {
                                    Log.e("JobServiceEngineImpl", "Failed to run mParams.dequeueWork()!", e)
                                    null
                                }
                            }
                        }
                        if (item != null) {
                            item.intent.setExtrasClassLoader(engine.service.classLoader)
                            nextWork = JobWork(engine, item)
                        }
                    }
                    if (nextWork == null) {
                        // Otherwise the oldest entry is taken from the service's f list, under
                        // that list's lock.
                        nextWork = synchronized(service.f) {
                            if (service.f.size > 0) {
                                service.f.removeAt(0) as WorkItem
                            } else {
                                null
                            }
                        }
                    }
                    // With both sources empty, a kind 13 runnable wrapping this one is posted to
                    // the Handler held as first, and the loop ends.
                    if (nextWork == null) {
                        ((c as Holder).first as Handler).post(TaskRunnable(this, 13))
                        return
                    }
                    val intent = nextWork.intent
                    val context: Context = (c as Holder).second as FlutterFirebaseMessagingBackgroundService
                    val callbackHandle = ContextHolder.context.getSharedPreferences(
                        "io.flutter.firebase.messaging.callback",
                        Context.MODE_PRIVATE
                    ).getLong("callback_handle", 0L)
                    // A stored handle of 0 means no background handler was saved; the message is
                    // then only logged, but its work is still completed.
                    if (callbackHandle != 0L) {
                        // Under the lock i, when j.c reads false the intent is added to i and not
                        // delivered now; otherwise it is delivered below.
                        val dartInitialized = synchronized(FlutterFirebaseMessagingBackgroundService.i) {
                            if (!FlutterFirebaseMessagingBackgroundService.j.c.get()) {
                                Log.i(
                                    "FLTFireMsgService",
                                    "Service has not yet started, messages will be queued."
                                )
                                FlutterFirebaseMessagingBackgroundService.i.add(intent)
                                false
                            } else {
                                true
                            }
                        }
                        if (dartInitialized) {
                            // The callback runs on the main looper with the latch, and this worker
                            // waits until the latch is counted down, so messages are handled one
                            // at a time. An interrupt is logged and the item is still completed.
                            val countDownLatch = CountDownLatch(1)
                            Handler(context.mainLooper).post(
                                CallbackRunnable(7, intent, countDownLatch)
                            )
                            try {
                                countDownLatch.await()
                            } catch (e: InterruptedException) {
                                Log.i("FLTFireMsgService", "Exception waiting to execute Dart callback", e)
                            }
                        }
                    } else {
                        Log.w(
                            "FLTFireMsgService",
                            "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered."
                        )
                    }
                    // Every item taken is completed, whether it was delivered, kept for later or
                    // had no handler.
                    nextWork.complete()
                }
            }
            15 -> {
                val tracker = c as ChangeTracker
                // The read side of the database close lock is held for the whole check and
                // released in finally, including on the early returns.
                val lock: Lock = tracker.database.closeLock.readLock()
                var set: Set<Int>? = null
                try {
                    lock.lock()
                    if (!tracker.ensureInitialized()) {
                        return
                    }
                    // compareAndSet consumes the pending-refresh flag, so among concurrent runs
                    // only one proceeds per refresh request, and a run with no request returns at
                    // once.
                    if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    // Skips the check while the writable database is inside a transaction.
                    if (tracker.database.openHelper.getWritableDatabase().database.inTransaction()) {
                        return
                    }
                    val database = tracker.database
                    // With write-ahead logging, the read and cleanup are wrapped in their own
                    // transaction.
                    if (database.writeAheadLogging) {
                        val db = database.openHelper.getWritableDatabase()
                        db.beginTransaction()
                        try {
                            set = checkUpdatedTable()
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    } else {
                        set = checkUpdatedTable()
                    }
                } catch (ex: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                } catch (ex: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                } finally {
                    lock.unlock()
                }
                // Observers are notified after the close lock is released, each with the same set,
                // while the observers map lock is held.
                if (set != null && !set.isEmpty()) {
                    synchronized(tracker.observers) {
                        val iterator = tracker.observers.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().value.notifyByTableInvalidStatus(set)
                        }
                    }
                }
            }
            16 -> {
                val loader = c as MediaLoader
                // Each sample queue is reset and its DRM session released with the queue's event
                // dispatcher; the session and downstream format are then cleared, so the queue
                // keeps no session reference.
                for (sampleQueue in loader.sampleQueues) {
                    sampleQueue.reset(true)
                    val session = sampleQueue.drmSession
                    if (session != null) {
                        session.release(sampleQueue.eventDispatcher)
                        sampleQueue.drmSession = null
                        sampleQueue.downstreamFormat = null
                    }
                }
                // The extractor is released and its slot set to null; the holder's second slot is
                // cleared whether or not an extractor was present.
                val holder = loader.extractorHolder
                val extractor = holder.first as StreamExtractor?
                if (extractor != null) {
                    extractor.release()
                    holder.first = null
                }
                holder.second = null
            }
            // Clears the pending callback before refreshing the drawable state.
            17 -> {
                (c as StateView).pendingCallback = null
                (c as StateView).drawableStateChanged()
            }
            18 -> {
                (c as Toolbar).w()
            }
            19 -> {
                val countdownView = c as CountdownView
                // Ticks every 50 ms while a progress listener is set. Elapsed time grows only
                // while the view is shown, but the tick is posted again regardless until elapsed
                // reaches the duration.
                if (countdownView.progressListener != null) {
                    val progress = countdownView.progress
                    var elapsed = progress.elapsed
                    if (countdownView.isShown) {
                        elapsed += 50L
                        progress.elapsed = elapsed
                        val listener = countdownView.progressListener
                        val duration = progress.duration
                        // With duration 5000 and elapsed 2450, the tick makes elapsed 2500 and
                        // reports 50 percent and ceil(2500 / 1000) = 3 seconds left.
                        listener.onProgress(
                            (100L * elapsed / duration).toInt(),
                            Math.ceil((duration - elapsed) / 1000.0).toInt()
                        )
                    }
                    // At or past the duration the view stops and no further tick is posted; the
                    // finish listener is called only when closeDelay is positive.
                    if (elapsed >= progress.duration) {
                        countdownView.stop()
                        if (progress.closeDelay > 0.0f) {
                            countdownView.finishListener?.onFinished()
                        }
                    } else {
                        countdownView.postDelayed(this, 50L)
                    }
                }
            }
            20 -> {
                val loader = c as SampleLoader
                // Same teardown as kind 16 for this loader type: sample queues are reset, DRM
                // sessions are passed to p with the dispatcher and cleared, the extractor is
                // released and nulled, and output is cleared.
                for (sampleQueue in loader.sampleQueues) {
                    sampleQueue.reset(true)
                    val session = sampleQueue.drmSession
                    if (session != null) {
                        session.p(sampleQueue.eventDispatcher)
                        sampleQueue.drmSession = null
                        sampleQueue.downstreamFormat = null
                    }
                }
                val holder = loader.extractorHolder
                val extractor = holder.extractor as TrackExtractor?
                if (extractor != null) {
                    extractor.release()
                    holder.extractor = null
                }
                holder.output = null
            }
            21 -> {
                while (true) {
                    // Each pass takes the next task under the scheduler's lock; a null result ends
                    // this worker.
                    val scheduler = c as TaskScheduler
                    val task = synchronized(scheduler) { scheduler.awaitTaskToRun() } ?: return
                    val queue = task.queue!!
                    // Timing is measured only when FINE logging is on; otherwise startNanos is -1
                    // and is never read.
                    val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    if (loggable) {
                        startNanos = System.nanoTime()
                        Utils.logTask(task, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        TaskScheduler.runTask(scheduler, task)
                    } catch (error: Throwable) {
                        try {
                            scheduler.backend.executor.execute(this)
                            throw error
                        } finally {
                            if (loggable) {
                                Utils.logTask(task, queue, "failed a run in " + Utils.formatDuration(System.nanoTime() - startNanos))
                            }
                        }
                    }
                    if (loggable) {
                        Utils.logTask(task, queue, "finished run in " + Utils.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            // Delivers a null result to the callback.
            22 -> {
                (c as ResultCallback).onResult(null)
            }
            23 -> {
                try {
                    // Activation and partner setup happen only while Omid reports inactive, and
                    // the activated flag is set only after they succeed; any throwable is
                    // reported.
                    if (!Omid.isActive()) {
                        Omid.activate(c as Context)
                        Omid.updateLastActivity()
                        OmidState.partner = Partner.createPartner("Appodeal", "1.5.5")
                        OmidState.activated.set(true)
                    }
                } catch (error: Throwable) {
                    ErrorReporter.report(error)
                }
            }
            24 -> {
                val settleTask = c as SettleTask
                // posted is cleared first, so a new settle step can be posted while this one runs.
                settleTask.posted = false
                val behavior = settleTask.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                // While the drag helper still reports settling, another step is scheduled toward
                // the same target state.
                if (dragHelper != null && dragHelper.settle()) {
                    settleTask.continueSettling(settleTask.targetState)
                } else if (behavior.L == 2) {
                    behavior.C(settleTask.targetState)
                }
            }
            else -> {
                (c as CompletionHandler).onComplete(null)
            }
        }
    }
}
