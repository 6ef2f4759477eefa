package engine

import android.util.SparseBooleanArray
import app.player.StorageBase
import playback.Commands
import playback.Timeline

/**
 * The player state that StorageBase's window queries and navigation read (type 4). A concrete
 * player adds the seek itself (seekInternal) and its other operations.
 */
abstract class PlaybackEngine(type: Int = 4) : StorageBase(type) {

    /**
     * Captured at construction, so verifyApplicationThread accepts only the thread that created
     * the player.
     */
    private val applicationThread: Thread = Thread.currentThread()

    @JvmField var timeline: Timeline = Timeline(emptyList())
    @JvmField var currentMediaItemIndex: Int = 0
    @JvmField var currentPositionMs: Long = 0L
    @JvmField var playingAd: Boolean = false
    @JvmField var repeatMode: Int = 0
    @JvmField var shuffleModeEnabled: Boolean = false
    @JvmField var maxSeekToPreviousPositionMs: Long = 3000L
    /**
     * An empty flag set, so no commands are available until one is set.
     */
    @JvmField var availableCommands: Commands = Commands(Commands.FlagSet(SparseBooleanArray()))

    fun getCurrentTimeline(): Timeline = timeline

    fun getCurrentMediaItemIndex(): Int = currentMediaItemIndex

    fun getCurrentPosition(): Long = currentPositionMs

    fun isPlayingAd(): Boolean = playingAd

    /** The duration of what plays now: the current window's. */
    open fun getPlaybackDuration(): Long = getDuration()

    /** The player may only be used from the thread that created it. */
    fun verifyApplicationThread() {
        // Compares thread identity and throws rather than returning false.
        if (Thread.currentThread() !== applicationThread) {
            throw IllegalStateException("Player is accessed on the wrong thread.")
        }
    }
}
