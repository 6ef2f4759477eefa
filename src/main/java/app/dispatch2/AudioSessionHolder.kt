/*
 * Bundles several unrelated helpers into one class. Each constructor fills the shared fields sink,
 * source, handle and closed with different objects, and every method casts those fields back to
 * the types it expects. A method therefore only works on an instance built by its matching
 * constructor. The (DiskCache, CacheEntry) constructor serves openCacheFile, commit, abort and
 * detach, which take the cache's lock and use closed so that only one commit or abort can run. The
 * StreamOutput constructor serves track, endTracks and seekMap, which wrap type-3 tracks in
 * subtitle writers. The remaining constructors back the billing callbacks, the spatializer checks,
 * the error-URL collector and the coalesced disk write in putEntry.
 */
package app.dispatch2

import android.content.Context
import android.media.AudioFormat
import android.media.Spatializer
import android.opengl.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import com.unity3d.ads.core.data.datasource.a as ReplyAdapter
import app.audio.AudioServices
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import app.billing.BillingBridge
import app.billing.BillingCodec
import app.billing.BillingResults
import app.cache.CacheEntry
import app.cache.DiskCache
import app.cache.GuardedSink
import app.callbacks.IndexedCallback
import channels.BasicMessageChannel
import app.crashreport.ConfigHolder
import app.errors.MacroExpander
import app.errors.ReportError
import app.extract.SeekTable
import app.extract.StreamOutput
import app.extract.TrackWriter
import com.google.android.exoplayer2.Format as LegacyFormat
import com.google.android.exoplayer2.audio.AudioAttributes as LegacyAudioAttributes
import com.google.android.exoplayer2.util.Util as LegacyUtil
import app.mediacore.TimedQueue
import checks.Checks
import androidx.media3.common.util.Clock
import androidx.media3.common.util.HandlerWrapper
import util.ValueUtils
import plugincommon.BinaryMessenger
import app.plugin.ResultCallback
import app.replies.ReplyChannel as ReplyHandler
import app.reporting.ReportRequest
import app.runnables.DeferredTask
import metadata.AttributeStore
import app.subtitle.SubtitleParserFactory
import app.subtitle.SubtitleTrackWriter
import app.tasks.IndexedTask
import app.trackselect.SelectionHost
import app.trackselect.SpatializerStateListener
import workers.Workers
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import db.LocalStore
import okio.Sink
import okio.blackholeSink
import okio.sink
import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class AudioSessionHolder : BillingClientStateListener, StreamOutput {

    /**
     * Holds the main object for the chosen constructor: an error-URL list, a 16-float array, a
     * wrapped StreamOutput, an application context, a marked AttributeStore reference, a
     * CacheEntry, a Spatializer or a ResultCallback.
     */
    val sink: Any?
    var source: Any? = null
    /**
     * Flag whose meaning depends on the constructor: edit finished for a cache editor, setup
     * already reported for billing, immersive level not none for a spatializer, a non-type-3 track
     * handed out for the stream wrapper, or a pending post for flushPending.
     */
    var closed = false
    var handle: Any? = null

    /**
     * 3 builds an empty URL list with closed already true. 11 allocates two 16-float arrays and a
     * TimedQueue(0). Any other value does the same but with TimedQueue(2).
     */
    constructor(i: Int) {
        when (i) {
            3 -> {
                sink = ArrayList<String?>()
                closed = true
            }
            11 -> {
                sink = FloatArray(16)
                handle = FloatArray(16)
                source = TimedQueue(0)
            }
            else -> {
                sink = FloatArray(16)
                handle = FloatArray(16)
                source = TimedQueue(2)
            }
        }
    }

    /**
     * Source maps track ids to the subtitle writers that track creates on demand, and handle is
     * the factory they are built with.
     */
    constructor(c: StreamOutput, d: SubtitleParserFactory) {
        sink = c
        handle = d
        source = SparseArray<SubtitleTrackWriter>()
    }

    /**
     * Only the application context is kept. Source is a handler on the first looper, and handle
     * relays listener calls through a handler on the second looper.
     */
    constructor(context: Context, looper: Looper, looper1: Looper, listener: SessionListener, clock: Clock) {
        sink = context.applicationContext
        source = clock.createHandler(looper, null)
        handle = SessionCallbackRelay(this, clock.createHandler(looper1, null), listener)
    }

    /**
     * The AttributeStore holds 8192 when b1 is true and 1024 otherwise. It starts unmarked and the
     * pending slot starts empty, so the first accepted putEntry schedules a write.
     */
    constructor(e: ConfigHolder, b1: Boolean) {
        source = e
        handle = AtomicReference<DeferredTask?>(null)
        closed = b1
        val store = AttributeStore(if (b1) 8192 else 1024)
        sink = AtomicMarkableReference(store, false)
    }

    constructor(context: Context, d: String, e: LocalStore, b1: Boolean) {
        sink = context
        handle = d
        source = e
        closed = b1
    }

    constructor(e: DiskCache, c: CacheEntry) {
        source = e
        sink = c
        // The written-index array exists only for entries that are not yet readable, and
        // openCacheFile touches it only in that case. Its length of two means only indices 0 and 1
        // can be marked.
        handle = if (c.readable) null else BooleanArray(2)
    }

    /**
     * Both branches store the spatializer and set closed when its immersive level is anything
     * other than none.
     */
    constructor(c: Spatializer, i: Int) {
        when (i) {
            5 -> {
                sink = c
                closed = c.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
            }
            else -> {
                sink = c
                closed = c.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
            }
        }
    }

    /**
     * Registers for spatializer state changes only when the context yields an audio manager and
     * ValueUtils does not flag the device. Otherwise all four fields are empty and closed is
     * false.
     */
    constructor(context: Context?, host: SelectionHost) {

        val audioManager = if (context == null) null else AudioServices.audioManager(context)


        if (audioManager != null && !ValueUtils.isRestrictedDevice(context!!)) {

            val spatializer = audioManager.spatializer

            sink = spatializer

            val immersive = spatializer.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE

            closed = immersive

            val msl = SpatializerStateListener(host, 0)

            source = msl
            val looper  = Looper.myLooper()
            // The calling thread must have a Looper, because state-change callbacks are posted to
            // a Handler on it.
            Checks.checkNotNull(looper)

            val dispatcherHandler = Handler(looper!!)
            handle = dispatcherHandler

            spatializer.addOnSpatializerStateChangedListener({ task -> dispatcherHandler.post(task) }, msl)
        } else {

            sink = null
            closed = false

            source = null
            handle = null
        }
    }

    /**
     * Closed starts false so the first onBillingSetupFinished reaches the callback. Handle is the
     * Long sent with the disconnect message and may be null.
     */
    constructor(e: BillingBridge, c: ResultCallback, d: Long?) {
        source = e
        sink = c
        handle = d
        closed = false
    }

    /**
     * Needs the list built by constructor 3 and stores the error in source. Each template is
     * expanded with a bundle holding only params_error_code, and expansions that come back null or
     * empty are dropped. A null or empty template list adds nothing.
     */
    fun collectErrorUrls(request: ReportRequest, error: ReportError) {
        source = error
        val bundle = Bundle()
        bundle.putInt("params_error_code", error.code)
        val templates = request.urlTemplates
        if (templates != null && !templates.isEmpty()) {
            for (template in templates as ArrayList<String>) {
                val url = MacroExpander.expand(bundle, template)
                if (!TextUtils.isEmpty(url)) {
                    (sink as ArrayList<String?>).add(url)
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        val callbackApi = (source as BillingBridge).callbackApi
        // The message is a one-element list holding handle, so a null handle goes out as a null
        // entry.
        val replyHandler = ReplyHandler(20)

        val channel = BasicMessageChannel(
            callbackApi.messenger as BinaryMessenger,
            "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onBillingServiceDisconnected",
            BillingCodec.INSTANCE,
            null
        )
        val list = Collections.singletonList<Long?>(handle as Long?)
        channel.send(ArrayList(list), ReplyAdapter(replyHandler, 21))
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Makes the result one-shot: a repeated setup result is only logged, so success is called
        // at most once per holder.
        if (closed) {
            Log.d("InAppPurchasePlugin", "Tried to call onBillingSetupFinished multiple times.")
            return
        }
        closed = true
        val response = BillingResults.toResponse(result)
        (sink as ResultCallback).success(response)
    }

    /**
     * Runs under the cache's lock. It throws once commit or abort has run. If this holder is no
     * longer the entry's editor, it returns a blackhole sink, so the writes are lost without
     * error.
     */
    fun openCacheFile(i: Int): Sink {
        val cache = source as DiskCache

        return synchronized(cache) {

            if (closed) {
                throw IllegalStateException("Check failed.")
            }

            if ((sink as CacheEntry).currentEditor == this) {
                if (!(sink as CacheEntry).readable) {
                    // Marks index i as written; an i outside 0..1 throws here.
                    val written = handle as BooleanArray
                    written[i] = true
                }

                val dirtyFile = (sink as CacheEntry).dirtyFiles[i] as File

                var fileSink: Sink
                try {
                    // If the file cannot be opened, the parent directories are created and one
                    // retry is made. A second failure also yields a blackhole sink.
                    fileSink = dirtyFile.sink()
                } catch (e: FileNotFoundException) {
                    dirtyFile.parentFile!!.mkdirs()
                    try {
                        fileSink = dirtyFile.sink()
                    } catch (er: FileNotFoundException) {
                        return blackholeSink()
                    }

                }

                // The file sink is wrapped in a GuardedSink whose callback holds the cache and
                // this holder.
                return GuardedSink(fileSink, IndexedCallback(4, cache, this))
            }

            blackholeSink()
        }
    }

    /**
     * Closed is set even when this holder is no longer the editor, so after one commit or abort
     * any further commit, abort or openCacheFile throws.
     */
    fun commit() {
        val cache = source as DiskCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("Check failed.")
            }

            if ((sink as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }

            closed = true
        }
    }

    /**
     * Same steps as commit, but passes false to completeEdit.
     */
    fun abort() {
        val cache = source as DiskCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("Check failed.")
            }

            if ((sink as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, false)
            }

            closed = true
        }
    }

    /**
     * Runs without the cache lock and leaves closed unchanged. While this holder is still the
     * editor, the edit is completed with false if the cache has abortOnDetach set; otherwise the
     * entry is only marked zombie.
     */
    fun detach() {
        if ((sink as CacheEntry).currentEditor == this) {
            val cache = source as DiskCache
            if (cache.abortOnDetach) {
                cache.completeEdit(this, false)
            } else {
                (sink as CacheEntry).zombie = true
            }
        }
    }

    /**
     * Posts IndexedTask 7 to the handler in source only while closed is set, then clears the flag.
     * Repeated calls therefore post once until closed is set again.
     */
    fun flushPending() {
        if (closed) {
            (source as HandlerWrapper).post(IndexedTask(this, 7))
            closed = false
        }
    }

    /**
     * Subtitle writers are flagged tracksEnded only if track has handed out at least one
     * non-type-3 track, since only that path sets closed.
     */
    override fun endTracks() {
        (sink as StreamOutput).endTracks()
        if (closed) {
            for (j in 0 until (source as SparseArray<*>).size()) {
                val writer = (source as SparseArray<*>).valueAt(j) as SubtitleTrackWriter
                writer.tracksEnded = true
            }
        }
    }

    // Tracks of type 3 are wrapped once per id and reused.
    override fun track(i: Int, i1: Int): TrackWriter {
        val delegate = sink as StreamOutput
        if (i1 != 3) {
            // Any other track type passes straight through and records that a non-subtitle track
            // exists.
            closed = true
            return delegate.track(i, i1)
        } else {
            val writers = source as SparseArray<SubtitleTrackWriter>
            var trackOutput = writers.get(i)
            if (trackOutput == null) {
                trackOutput = SubtitleTrackWriter(delegate.track(i, i1), handle as SubtitleParserFactory)
                writers.put(i, trackOutput)
            }
            return trackOutput
        }
    }

    override fun seekMap(z: SeekTable) {
        (sink as StreamOutput).seekMap(z)
    }

    fun canSpatializeTrack(format: LegacyFormat, attributes: LegacyAudioAttributes): Boolean {
        val channelCount = format.channelCount
        // A 16-channel audio/eac3-joc format is looked up as 12 channels; every other format uses
        // its own channel count.
        val i = if ("audio/eac3-joc" == format.sampleMimeType && channelCount == 16) 12 else channelCount
        val mask = LegacyUtil.getAudioTrackChannelConfig(i)
        // A mask of 0 returns false without asking the spatializer, as in canSpatializeFormat.
        if (mask == 0) {
            return false
        }
        val builder = AudioFormat.Builder()
            .setEncoding(2)
            .setChannelMask(mask)

        val sampleRate = format.sampleRate
        // A rate of -1 leaves the sample rate unset on the AudioFormat.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (sink as Spatializer).canBeSpatialized(attributes.getAudioAttributesV21().audioAttributes, builder.build())
    }

    /**
     * Same check as canSpatializeTrack, taking the media3 Format and AudioAttributes types instead
     * of the legacy ones.
     */
    fun canSpatializeFormat(format: Format, attributes: AudioAttributes): Boolean {

        val channelCount = format.channelCount
        val i = if ("audio/eac3-joc" == format.sampleMimeType && channelCount == 16) 12 else channelCount
        val o = Util.getAudioTrackChannelConfig(i)
        if (o == 0) {
            return false
        }

        val builder = AudioFormat.Builder()
            .setEncoding(2)
            .setChannelMask(o)
        val sampleRate = format.sampleRate
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (sink as Spatializer).canBeSpatialized(attributes.getAudioAttributesV21().audioAttributes, builder.build())
    }

    /**
     * Returns false and schedules nothing when the store rejects the pair. Otherwise it marks the
     * reference and makes sure one disk write is queued.
     */
    fun putEntry(key: String?, value: String?): Boolean {

        val holder = sink as AtomicMarkableReference<AttributeStore>

        // The mark is set in the same locked step as the successful put.
        synchronized(this) {
            if (!holder.reference.put(key, value)) {
                return false
            }
            holder.set(holder.reference, true)
        }

        val runnable = DeferredTask(this, 6)
        val pending = handle as AtomicReference<DeferredTask?>
        // Coalesces writes: if a task is already pending, this call returns true without
        // submitting. The loop retries only when the slot was emptied between the failed
        // compareAndSet and get.
        while (!pending.compareAndSet(null, runnable)) {
            if (pending.get() != null) {
                return true
            }
        }

        val config = source as ConfigHolder

        (config.helper as Workers).diskWrite.submit(runnable)
        return true
    }

    companion object {

        // Fills [f] with a rotation about the y axis built from the x and z parts of [fs1]'s third column.
        @JvmStatic
        fun buildOrientationMatrixA(f: FloatArray, fs1: FloatArray) {
            // Starting from identity keeps every entry not set below at its identity value.
            Matrix.setIdentityM(f, 0)
            val zNormalSq = fs1[10] * fs1[10]
            val xNormalSq = fs1[8] * fs1[8]
            // Example: fs1[8] = 3 and fs1[10] = 4 give a norm of 5, so f[0] and f[10] become 0.8,
            // f[2] becomes 0.6 and f[8] becomes -0.6. If both inputs are 0, the four entries
            // become NaN.
            val sqrtNorm = kotlin.math.sqrt(zNormalSq + xNormalSq)
            f[0] = fs1[10] / sqrtNorm
            val f2 = f[0]
            f[2] = fs1[8] / sqrtNorm
            f[8] = -fs1[8] / sqrtNorm
            f[10] = f2
        }

        /**
         * Computes the same matrix as buildOrientationMatrixA, entry for entry.
         */
        @JvmStatic
        fun buildOrientationMatrixB(f: FloatArray, fs1: FloatArray) {
            Matrix.setIdentityM(f, 0)
            val zNormalSq = fs1[10] * fs1[10]
            val xNormalSq = fs1[8] * fs1[8]
            val sqrtNorm = kotlin.math.sqrt(zNormalSq + xNormalSq)
            f[0] = fs1[10] / sqrtNorm
            val f2 = f[0]
            f[2] = fs1[8] / sqrtNorm
            f[8] = -fs1[8] / sqrtNorm
            f[10] = f2
        }
    }

}
