package playback

import diagnostics.ThrowableInfo

/** What a player offers its callers: window queries, navigation and the engine's own operations. */
interface PlayerControl {
    fun isCurrentWindowDynamic(): Boolean
    fun isCurrentWindowSeekable(): Boolean
    fun isCurrentWindowLive(): Boolean
    fun getDuration(): Long
    /**
     * Takes a command number; the answer depends only on that number.
     */
    fun isCommandAvailable(command: Int): Boolean
    fun seekToPrevious()
    fun seekToNext()
    fun seekByOffset(command: Int, offsetMs: Long)
    fun seekToCurrentPosition()
    fun seekInternal(positionMs: Long, windowIndex: Int, isRepeatingCurrentItem: Boolean)
    fun prepare()
    fun release()
    fun setPlayWhenReady(playWhenReady: Boolean)
    fun addListener(listener: ThrowableInfo)
    fun hasPrevious(): Boolean
    fun hasNext(): Boolean
    /**
     * getMediaId is typed non-null String, so an implementation must never return null.
     */
    fun setMediaId(mediaId: String)
    fun getMediaId(): String
}
