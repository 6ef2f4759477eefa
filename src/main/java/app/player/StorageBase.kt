/*
 * Adapts two playback engine families and a few other objects to the PlayerControl, AppSettings
 * and LegacyPlayerControl interfaces, picking behaviour from the integer type given at
 * construction. Player methods cast this to PlaybackEngine when type is 4 and to
 * LegacyPlaybackEngine otherwise, and cast holder to the window object matching that engine. The
 * window queries (dynamic, seekable, live, duration) are what seekToNext and seekToPrevious build
 * on, and every seek ends in the abstract seekInternal or in seekToCurrentPosition. Settings
 * access is a read-modify-write over the JSON from getJsonState and saveJson. The ad callbacks
 * instead treat holder as an AdsRegistry, so each instance's holder must match the methods its
 * subclass actually uses.
 */
package app.player

import ads.AdForm
import android.media.MediaCodecInfo
import app.dispatch2.LegacyPlaybackEngine
import codec.CodecCapabilitiesException
import strings.StringUtils
import db.AdsRegistry
import diagnostics.ThrowableInfo
import engine.PlaybackEngine
import java.util.HashMap
import java.util.Objects
import kotlin.math.max
import kotlin.math.min
import legacyplayback.LegacyPlayerControl
import legacyplayback.LegacyTimelineWindow
import logging.AdsLogger
import media.StatusMessage
import androidx.media3.common.util.Util
import org.json.JSONException
import org.json.JSONObject
import playback.PlayerControl
import playback.TimelineWindow
import settings.AppSettings
import settings.SettingsState
import app.analytics.StringHelper

// Type 4 runs on a PlaybackEngine, every other type on a LegacyPlaybackEngine.
abstract class StorageBase(
    var holder: Any?,
    val type: Int
) : PlayerControl, AppSettings, LegacyPlayerControl {

    /**
     * Picks holder from type after the primary constructor has set it to null. Type 4 lands in the
     * else arm and gets a TimelineWindow, which is what the type-4 player branches cast holder to.
     * Type 10 gets the LegacyTimelineWindow that the legacy branches expect.
     */
    constructor(
        type: Int
    ) : this(null, type) {
        when (type) {
            8 -> {
                // With type 8, holder stays null, so any method here that casts holder to a
                // non-null type would throw on such an instance.
                holder = null
            }

            9 -> {
                // A type-9 holder is a SettingsState, which no method in this class casts holder
                // to.
                holder = SettingsState()
            }

            10 -> {
                // Holds the window that the non-4 branches pass to getWindow and then read flags
                // from.
                holder = LegacyTimelineWindow()
            }

            else -> {
                // Used for type 4 and for every other type not listed above.
                holder = TimelineWindow()
            }
        }
    }

    /**
     * Builds a type-3 instance whose holder is the codec capabilities for one MIME type. Any
     * failure to obtain them surfaces as a checked CodecCapabilitiesException.
     */
    @Throws(CodecCapabilitiesException::class)
    constructor(codecInfo: MediaCodecInfo, mime: String) : this(null, 3) {
        try {
            // requireNonNull turns a null result into a NullPointerException. That exception and
            // any other RuntimeException from getCapabilitiesForType are caught by the same
            // handler below.
            holder = Objects.requireNonNull(
                codecInfo.getCapabilitiesForType(mime)
            )
        } catch (e: RuntimeException) {
            // Wraps the cause and keeps it, with the MIME type appended to the message, so callers
            // get a single exception type for any lookup failure.
            throw CodecCapabilitiesException(
                StringHelper.concat(
                    "Unable to get CodecCapabilities for mime: ",
                    mime
                ), e
            )
        }
    }

    /**
     * Reports false for an empty timeline. Otherwise it fills the holder window for the current
     * media item and returns its isDynamic flag. The 0L argument is passed as-is to getWindow.
     */
    override fun isCurrentWindowDynamic(): Boolean {
        return when (type) {
            4 -> {
                val player = this as PlaybackEngine
                val timeline = player.getCurrentTimeline()
                // The && short-circuits, so getWindow is never called with an index into an empty
                // timeline.
                !timeline.isEmpty() && timeline.getWindow(
                    player.getCurrentMediaItemIndex(),
                    holder as TimelineWindow,
                    0L
                ).isDynamic
            }

            else -> {
                // Requires a non-4 instance to be a LegacyPlaybackEngine whose holder is a
                // LegacyTimelineWindow; otherwise the casts throw ClassCastException.
                val player = this as LegacyPlaybackEngine
                val timeline = player.getCurrentTimeline()
                !timeline.isEmpty() && timeline.getWindow(
                    player.getCurrentMediaItemIndex(),
                    holder as LegacyTimelineWindow,
                    0L
                ).isDynamic
            }
        }
    }

    /**
     * Same lookup as isCurrentWindowDynamic but returns isSeekable. seekToPrevious uses this to
     * choose between its live and normal paths.
     */
    override fun isCurrentWindowSeekable(): Boolean {
        return when (type) {
            4 -> {
                val player = this as PlaybackEngine
                val timeline = player.getCurrentTimeline()
                !timeline.isEmpty() && timeline.getWindow(
                    player.getCurrentMediaItemIndex(),
                    holder as TimelineWindow,
                    0L
                ).isSeekable
            }

            else -> {
                val player = this as LegacyPlaybackEngine
                val timeline = player.getCurrentTimeline()
                !timeline.isEmpty() && timeline.getWindow(
                    player.getCurrentMediaItemIndex(),
                    holder as LegacyTimelineWindow,
                    0L
                ).isSeekable
            }
        }
    }

    /**
     * Same lookup again, returning isLive(). seekToNext pairs it with isCurrentWindowDynamic, and
     * seekToPrevious pairs it with isCurrentWindowSeekable.
     */
    override fun isCurrentWindowLive(): Boolean {
        return when (type) {
            4 -> {
                val player = this as PlaybackEngine
                val timeline = player.getCurrentTimeline()
                !timeline.isEmpty() && timeline.getWindow(
                    player.getCurrentMediaItemIndex(),
                    holder as TimelineWindow,
                    0L
                ).isLive()
            }

            else -> {
                val player = this as LegacyPlaybackEngine
                val timeline = player.getCurrentTimeline()
                !timeline.isEmpty() && timeline.getWindow(
                    player.getCurrentMediaItemIndex(),
                    holder as LegacyTimelineWindow,
                    0L
                ).isLive()
            }
        }
    }

    /**
     * Moves to the next media item when there is one. If there is none, it jumps within the
     * current item, but only for a live dynamic window. In all remaining cases it falls back to
     * seekToCurrentPosition, whose body here only calls verifyApplicationThread.
     */
    override fun seekToNext() {
        when (type) {
            4 -> {
                val player = this as PlaybackEngine
                // An empty timeline or a playing ad stops the method before any index is computed.
                if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
                    seekToCurrentPosition()
                    return
                }
                val currentTimeline = player.getCurrentTimeline()
                // The next index is -1 when no following item exists. It comes from the timeline's
                // getNextWindowIndex with the current index, the adjusted repeat mode and the
                // shuffle flag.
                val nextIndex: Int =
                    if (currentTimeline.isEmpty()) {
                        -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        // Repeat mode 1 is passed on as 0, and any other mode is passed unchanged.
                        // With mode 2, for example, 2 is what getNextWindowIndex receives.
                        val repeatM =
                            if (player.repeatMode == 1) 0 else player.repeatMode
                        player.verifyApplicationThread()
                        currentTimeline.getNextWindowIndex(
                            currentIndex,
                            repeatM,
                            player.shuffleModeEnabled
                        )
                    }
                // A next item exists, so the index is read again from a fresh timeline, and that
                // second value decides where the seek goes.
                if (nextIndex != -1) {
                    val currentTimelineForSeek =
                        player.getCurrentTimeline()
                    val fallbackIndex: Int =
                        if (currentTimelineForSeek.isEmpty()) {
                            -1
                        } else {
                            val currentIndex =
                                player.getCurrentMediaItemIndex()
                            player.verifyApplicationThread()
                            val repeatM =
                                if (player.repeatMode == 1) 0 else player.repeatMode
                            player.verifyApplicationThread()
                            currentTimelineForSeek.getNextWindowIndex(
                                currentIndex,
                                repeatM,
                                player.shuffleModeEnabled
                            )
                        }
                    // A -1 on the second lookup means no seek, just seekToCurrentPosition.
                    if (fallbackIndex == -1) {
                        seekToCurrentPosition()
                    } else if (fallbackIndex == player.getCurrentMediaItemIndex()) {
                        // The target equals the current item, so the seek passes true for
                        // isRepeatingCurrentItem. Every next/previous seek passes the same
                        // sentinel position, -9223372036854775807L, which getDuration also returns
                        // for an empty timeline.
                        seekInternal(
                            -9223372036854775807L,
                            player.getCurrentMediaItemIndex(),
                            true
                        )
                    } else {
                        // A different item is targeted, so isRepeatingCurrentItem is false.
                        seekInternal(
                            -9223372036854775807L,
                            fallbackIndex,
                            false
                        )
                    }
                } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                    // No next item exists, but the window is live and dynamic, so it seeks inside
                    // the current item using the sentinel position.
                    seekInternal(
                        -9223372036854775807L,
                        player.getCurrentMediaItemIndex(),
                        false
                    )
                } else {
                    // The last item of a non-live or non-dynamic window produces no seek.
                    seekToCurrentPosition()
                }
            }

            else -> {
                // Same decision tree as the type-4 branch, run against LegacyPlaybackEngine and,
                // through the window checks, LegacyTimelineWindow.
                val player = this as LegacyPlaybackEngine
                if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
                    seekToCurrentPosition()
                    return
                }
                val currentTimeline = player.getCurrentTimeline()
                val nextIndex: Int =
                    if (currentTimeline.isEmpty()) {
                        -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatM =
                            if (player.repeatMode == 1) 0 else player.repeatMode
                        player.verifyApplicationThread()
                        currentTimeline.getNextWindowIndex(
                            currentIndex,
                            repeatM,
                            player.shuffleModeEnabled
                        )
                    }
                // As in the type-4 branch, the second lookup's result is the one acted on, and -1
                // falls back to seekToCurrentPosition.
                if (nextIndex != -1) {
                    val currentTimelineForSeek =
                        player.getCurrentTimeline()
                    val fallbackIndex: Int =
                        if (currentTimelineForSeek.isEmpty()) {
                            -1
                        } else {
                            val currentIndex =
                                player.getCurrentMediaItemIndex()
                            player.verifyApplicationThread()
                            val repeatM =
                                if (player.repeatMode == 1) 0 else player.repeatMode
                            player.verifyApplicationThread()
                            currentTimelineForSeek.getNextWindowIndex(
                                currentIndex,
                                repeatM,
                                player.shuffleModeEnabled
                            )
                        }
                    if (fallbackIndex == -1) {
                        seekToCurrentPosition()
                    } else if (fallbackIndex == player.getCurrentMediaItemIndex()) {
                        seekInternal(
                            -9223372036854775807L,
                            player.getCurrentMediaItemIndex(),
                            true
                        )
                    } else {
                        seekInternal(
                            -9223372036854775807L,
                            fallbackIndex,
                            false
                        )
                    }
                } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                    // Live dynamic window without a next item: seek in the current item at the
                    // sentinel position.
                    seekInternal(
                        -9223372036854775807L,
                        player.getCurrentMediaItemIndex(),
                        false
                    )
                } else {
                    seekToCurrentPosition()
                }
            }
        }
    }

    /**
     * The candidate comes from getPreviousWindowIndex, with the same repeat-mode rule as
     * seekToNext: 1 becomes 0.
     */
    override fun seekToPrevious() {
        // A live, non-seekable window can only go to a previous item or stay put. Other windows go
        // to the previous item only near the start, and otherwise restart the current item at 0.
        when (type) {
            4 -> {
                val player = this as PlaybackEngine
                // An empty timeline or a playing ad gives seekToCurrentPosition and nothing else.
                if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
                    seekToCurrentPosition()
                    return
                }
                val currentTimeline = player.getCurrentTimeline()
                val previousIndex: Int =
                    if (currentTimeline.isEmpty()) {
                        -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatM =
                            if (player.repeatMode == 1) 0 else player.repeatMode
                        player.verifyApplicationThread()
                        currentTimeline.getPreviousWindowIndex(
                            currentIndex,
                            repeatM,
                            player.shuffleModeEnabled
                        )
                    }
                // Decides only whether a previous item exists. The actual target comes from a
                // later second lookup.
                val hasPreviousWindow = previousIndex != -1
                // A position inside a non-seekable live window cannot be reset to 0, so this path
                // either changes item or does nothing.
                if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                    if (hasPreviousWindow) {
                        val currentTimelineForSeek =
                            player.getCurrentTimeline()
                        val fallbackIndex: Int =
                            if (currentTimelineForSeek.isEmpty()) {
                                -1
                            } else {
                                val currentIndex =
                                    player.getCurrentMediaItemIndex()
                                player.verifyApplicationThread()
                                val repeatM =
                                    if (player.repeatMode == 1) 0 else player.repeatMode
                                player.verifyApplicationThread()
                                currentTimelineForSeek.getPreviousWindowIndex(
                                    currentIndex,
                                    repeatM,
                                    player.shuffleModeEnabled
                                )
                            }
                        if (fallbackIndex == -1) {
                            seekToCurrentPosition()
                        } else if (fallbackIndex == player.getCurrentMediaItemIndex()) {
                            seekInternal(
                                -9223372036854775807L,
                                player.getCurrentMediaItemIndex(),
                                true
                            )
                        } else {
                            seekInternal(
                                -9223372036854775807L,
                                fallbackIndex,
                                false
                            )
                        }
                    } else {
                        // Live, non-seekable, with no previous item: no seek is issued.
                        seekToCurrentPosition()
                    }
                } else {
                    // With a previous item, the jump back happens only if playback is at or before
                    // maxSeekToPreviousPositionMs. For example, with a limit of 3000, a position
                    // of 2000 jumps to the previous item, while 8000 falls through and restarts
                    // the current one.
                    if (hasPreviousWindow) {
                        val currentPositionMs = player.getCurrentPosition()
                        player.verifyApplicationThread()
                        // The comparison is inclusive, so a position exactly equal to the limit
                        // still goes to the previous item.
                        if (currentPositionMs <= player.maxSeekToPreviousPositionMs) {
                            val currentTimelineForSeek =
                                player.getCurrentTimeline()
                            val fallbackIndex: Int =
                                if (currentTimelineForSeek.isEmpty()) {
                                    -1
                                } else {
                                    val currentIndex =
                                        player.getCurrentMediaItemIndex()
                                    player.verifyApplicationThread()
                                    val repeatM =
                                        if (player.repeatMode == 1) 0 else player.repeatMode
                                    player.verifyApplicationThread()
                                    currentTimelineForSeek.getPreviousWindowIndex(
                                        currentIndex,
                                        repeatM,
                                        player.shuffleModeEnabled
                                    )
                                }
                            if (fallbackIndex == -1) {
                                seekToCurrentPosition()
                            } else if (fallbackIndex == player.getCurrentMediaItemIndex()) {
                                seekInternal(
                                    -9223372036854775807L,
                                    player.getCurrentMediaItemIndex(),
                                    true
                                )
                            } else {
                                seekInternal(
                                    -9223372036854775807L,
                                    fallbackIndex,
                                    false
                                )
                            }
                            // Returning here stops the restart-at-zero seek below from also
                            // running after a previous-item seek.
                            return
                        }
                    }
                    // Reached when there is no previous item or the position is past the limit.
                    // Seeks the current item to 0 ms.
                    seekInternal(
                        0L,
                        player.getCurrentMediaItemIndex(),
                        false
                    )
                }
            }

            else -> {
                // Legacy-engine copy of the type-4 branch: same live/seekable split, same position
                // limit and same fallbacks.
                val player = this as LegacyPlaybackEngine
                if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
                    seekToCurrentPosition()
                    return
                }
                val currentTimeline = player.getCurrentTimeline()
                val previousIndex: Int =
                    if (currentTimeline.isEmpty()) {
                        -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatM =
                            if (player.repeatMode == 1) 0 else player.repeatMode
                        player.verifyApplicationThread()
                        currentTimeline.getPreviousWindowIndex(
                            currentIndex,
                            repeatM,
                            player.shuffleModeEnabled
                        )
                    }
                val hasPreviousWindow = previousIndex != -1
                // A live, non-seekable legacy window goes to the previous item when one exists,
                // and otherwise issues no seek.
                if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                    if (hasPreviousWindow) {
                        val currentTimelineForSeek =
                            player.getCurrentTimeline()
                        val fallbackIndex: Int =
                            if (currentTimelineForSeek.isEmpty()) {
                                -1
                            } else {
                                val currentIndex =
                                    player.getCurrentMediaItemIndex()
                                player.verifyApplicationThread()
                                val repeatM =
                                    if (player.repeatMode == 1) 0 else player.repeatMode
                                player.verifyApplicationThread()
                                currentTimelineForSeek.getPreviousWindowIndex(
                                    currentIndex,
                                    repeatM,
                                    player.shuffleModeEnabled
                                )
                            }
                        if (fallbackIndex == -1) {
                            seekToCurrentPosition()
                        } else if (fallbackIndex == player.getCurrentMediaItemIndex()) {
                            seekInternal(
                                -9223372036854775807L,
                                player.getCurrentMediaItemIndex(),
                                true
                            )
                        } else {
                            seekInternal(
                                -9223372036854775807L,
                                fallbackIndex,
                                false
                            )
                        }
                    } else {
                        seekToCurrentPosition()
                    }
                } else {
                    // Same limit check as above, using the legacy engine's position and
                    // maxSeekToPreviousPositionMs.
                    if (hasPreviousWindow) {
                        val currentPositionMs = player.getCurrentPosition()
                        player.verifyApplicationThread()
                        if (currentPositionMs <= player.maxSeekToPreviousPositionMs) {
                            val currentTimelineForSeek =
                                player.getCurrentTimeline()
                            val fallbackIndex: Int =
                                if (currentTimelineForSeek.isEmpty()) {
                                    -1
                                } else {
                                    val currentIndex =
                                        player.getCurrentMediaItemIndex()
                                    player.verifyApplicationThread()
                                    val repeatM =
                                        if (player.repeatMode == 1) 0 else player.repeatMode
                                    player.verifyApplicationThread()
                                    currentTimelineForSeek.getPreviousWindowIndex(
                                        currentIndex,
                                        repeatM,
                                        player.shuffleModeEnabled
                                    )
                                }
                            if (fallbackIndex == -1) {
                                seekToCurrentPosition()
                            } else if (fallbackIndex == player.getCurrentMediaItemIndex()) {
                                seekInternal(
                                    -9223372036854775807L,
                                    player.getCurrentMediaItemIndex(),
                                    true
                                )
                            } else {
                                seekInternal(
                                    -9223372036854775807L,
                                    fallbackIndex,
                                    false
                                )
                            }
                            // Prevents the restart seek below from running after the previous-item
                            // seek.
                            return
                        }
                    }
                    // Restarts the current legacy item at 0 ms.
                    seekInternal(
                        0L,
                        player.getCurrentMediaItemIndex(),
                        false
                    )
                }
            }
        }
    }

    /**
     * Seeks by offsetMs relative to the current position, clamped to [0, duration] when the
     * duration is known. The command argument is not read here.
     */
    override fun seekByOffset(command: Int, offsetMs: Long) {
        when (type) {
            4 -> {
                val player = this as PlaybackEngine
                // offsetMs may be negative. For example, position 5000 with offset -10000 gives
                // -5000, which the max below raises to 0.
                var positionMs = player.getCurrentPosition() + offsetMs
                val durationMs = player.getPlaybackDuration()
                // The sentinel duration means "unknown", so only the lower bound is applied. With
                // a known duration of 12000, position 5000 plus offset 10000 gives 15000, which is
                // lowered to 12000.
                if (durationMs != -9223372036854775807L) {
                    positionMs = min(positionMs, durationMs)
                }
                // The lower clamp runs after the upper one, so a negative duration would still
                // produce 0 rather than a negative target.
                positionMs = max(
                    positionMs,
                    0L
                )
                // Stays on the current item; isRepeatingCurrentItem is false.
                seekInternal(
                    positionMs,
                    player.getCurrentMediaItemIndex(),
                    false
                )
            }

            else -> {
                // Same clamping on the legacy engine, with the same sentinel check on
                // getPlaybackDuration.
                val player = this as LegacyPlaybackEngine
                var positionMs = player.getCurrentPosition() + offsetMs
                val durationMs = player.getPlaybackDuration()
                if (durationMs != -9223372036854775807L) {
                    positionMs = min(positionMs, durationMs)
                }
                positionMs = max(
                    positionMs,
                    0L
                )
                seekInternal(
                    positionMs,
                    player.getCurrentMediaItemIndex(),
                    false
                )
            }
        }
    }


    /**
     * The source of state for put and get. It may throw JSONException: put lets that propagate,
     * while get catches it.
     */
    @Throws(JSONException::class)
    abstract override fun getJsonState(): JSONObject

    abstract override fun saveJson(state: JSONObject)

    abstract override fun prepare()
    abstract override fun release()

    abstract override fun setPlayWhenReady(playWhenReady: Boolean)

    /**
     * Sink for every seek in this class. The position is in ms, 0L is used for restarts, and the
     * sentinel is used for item changes. The flag is true only when the target index equals the
     * current item.
     */
    abstract override fun seekInternal(positionMs: Long, windowIndex: Int, isRepeatingCurrentItem: Boolean)
    abstract override fun addListener(listener: ThrowableInfo)
    abstract override fun hasPrevious(): Boolean
    abstract override fun hasNext(): Boolean

    abstract override fun setMediaId(mediaId: String)

    abstract override fun getMediaId(): String

    /**
     * Mapping consumed by pickMatchingEntries. A null or empty result makes that method return an
     * empty map.
     */
    abstract override fun getKeyMap(): HashMap<String, String?>?

    override fun put(value: Any?, key: String) {
        // Read-modify-write: the whole state is loaded, one key is changed, and the whole state is
        // saved. Two interleaved calls can each save a state missing the other's change.
        val state = getJsonState()
        // Under org.json, a null value removes the key instead of storing null.
        state.put(key, value)
        saveJson(state)
    }

    override fun onAdFormShown(
        adForm: AdForm
    ) {
        // Ad callbacks require holder to be an AdsRegistry. With any other holder, such as the
        // TimelineWindow set by the type constructor, this cast throws.
        val ads = holder as AdsRegistry
        AdsLogger.log(
            ads.logTarget,
            "AdsElement (" + adForm + ") - onAdFormShown",
            false
        )
    }

    override fun onAdFormFailToShow(
        adForm: AdForm,
        exceptionDetail: StatusMessage?
    ) {
        val ads = holder as AdsRegistry
        // Failures are logged with the last argument true. Successes such as shown and loaded pass
        // false.
        AdsLogger.log(
            ads.logTarget,
            "AdsElement (" + adForm + ") - onAdFormFailToShow - " +
                    exceptionDetail,
            true
        )
    }


    override fun onAdFormLoaded(
        adForm: AdForm
    ) {
        val ads = holder as AdsRegistry
        AdsLogger.log(
            ads.logTarget,
            "AdsElement (" + adForm + ") - onAdFormLoaded",
            false
        )
        // A loaded form leaves pendingAdForms. Shown, expired and fail-to-show events leave it in
        // place.
        ads.pendingAdForms.remove(adForm)
    }

    override fun onAdFormExpired(
        adForm: AdForm,
        exceptionDetail: StatusMessage?
    ) {
        val ads = holder as AdsRegistry
        AdsLogger.log(
            ads.logTarget,
            "AdsElement (" + adForm + ") - onAdFormExpired - " +
                    exceptionDetail,
            true
        )
    }

    override fun onAdFormFailToLoad(
        adForm: AdForm,
        exceptionDetail: StatusMessage?
    ) {
        val ads = holder as AdsRegistry
        AdsLogger.log(
            ads.logTarget,
            "AdsElement (" + adForm + ") - onAdFormFailToLoad - " +
                    exceptionDetail,
            true
        )

        // A failed load also leaves pendingAdForms, so each form is removed once loading ends
        // either way.
        ads.pendingAdForms.remove(adForm)
    }

    /**
     * Returns the sentinel for an empty timeline. Otherwise it returns the current window's
     * duration converted from microseconds to milliseconds, e.g. 12345678 us becomes 12345 ms.
     */
    override fun getDuration(): Long {
        return when (type) {
            4 -> {
                val player = this as PlaybackEngine
                val timeline = player.getCurrentTimeline()
                if (timeline.isEmpty()) {
                    -9223372036854775807L
                } else {
                    // media3's Util.usToMs, which maps an unset microsecond duration to its unset
                    // marker instead of dividing it.
                    Util.usToMs(
                        timeline.getWindow(
                            player.getCurrentMediaItemIndex(),
                            holder as TimelineWindow,
                            0L
                        ).durationUs
                    )
                }
            }

            else -> {
                val player = this as LegacyPlaybackEngine
                val timeline = player.getCurrentTimeline()
                if (timeline.isEmpty()) {
                    -9223372036854775807L
                } else {
                    // The legacy path uses ExoPlayer 2's Util.usToMs on a LegacyTimelineWindow,
                    // matching the legacy engine's timeline.
                    com.google.android.exoplayer2.util.Util.usToMs(
                        timeline.getWindow(
                            player.getCurrentMediaItemIndex(),
                            holder as LegacyTimelineWindow,
                            0L
                        ).durationUs
                    )
                }
            }
        }

    }


    /**
     * Each call returns a new empty, mutable map.
     */
    override fun createMap(): HashMap<String, String> {
        return HashMap()
    }

    /**
     * Re-keys getKeyMap through map: for each key k in the key map with a non-empty map[k], the
     * output holds map[k] -> keyMap[k]. For example, keyMap {a->x} and map {a->b} give {b->x}.
     */
    override fun pickMatchingEntries(map: HashMap<String, String>?): HashMap<String, String?>? {
        // A null or empty map gives null, which is distinct from the empty map returned when the
        // key map is empty.
        if (StringUtils.isNullOrEmpty(map)) return null
        val keyMap = getKeyMap()
        return if (StringUtils.isNullOrEmpty(keyMap)) {
            HashMap()
        } else {
            val result = HashMap<String, String?>()
            // Keys of the key map that are absent from map, or that map to an empty value, are
            // skipped. If two keys map to the same value, the one visited later in HashMap order
            // overwrites the earlier.
            for (key in keyMap!!.keys) {
                val searchKey = map!![key]
                if (StringUtils.isNotEmpty(searchKey)) {
                    result[searchKey!!] = keyMap[key]
                }
            }
            result
        }
    }

    /**
     * Returns the stored value for key, or the default when the key is missing, the value is null,
     * or getJsonState throws.
     */
    override fun get(`default`: Any?, key: String): Any? {
        return try {
            // opt returns null for a missing key, and the elvis below turns that into the default.
            // A stored JSONObject.NULL is not null, so it is returned as-is.
            getJsonState()
                .opt(key)
        } catch (e: Exception) {
            // Catches every Exception, not only JSONException, so any failure reading the state
            // yields the default.
            `default`
        } ?: `default`
    }

    /**
     * Issues no seek; it only runs the engine's verifyApplicationThread. This is what the seek
     * methods call when they decide not to move.
     */
    override fun seekToCurrentPosition() {
        when (type) {
            4 -> {
                (this as PlaybackEngine).verifyApplicationThread()
            }

            else -> {
                (this as LegacyPlaybackEngine).verifyApplicationThread()
            }
        }
    }


    /**
     * Thread check first, then reports whether bit command is set in the engine's
     * availableCommands flags. The same expression is used for both engine types.
     */
    override fun isCommandAvailable(command: Int): Boolean {
        return when (type) {
            4 -> {
                val player = this as PlaybackEngine
                player.verifyApplicationThread()
                player.availableCommands.flags.flags.get(command)
            }

            else -> {
                val player = this as LegacyPlaybackEngine
                player.verifyApplicationThread()
                player.availableCommands.flags.flags.get(command)
            }
        }

    }


}
