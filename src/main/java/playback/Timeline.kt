package playback

/**
 * The player's windows in play order. Repeat modes: 0 off, 1 one, 2 all. Its shuffle order is
 * the play order itself.
 */
class Timeline(@JvmField val windows: List<TimelineWindow>) {

    fun isEmpty(): Boolean = windows.isEmpty()

    /**
     * defaultPositionProjectionUs is ignored; the caller's window is filled and returned.
     */
    fun <W : TimelineWindow> getWindow(windowIndex: Int, window: W, defaultPositionProjectionUs: Long): W {
        window.set(windows[windowIndex])
        return window
    }

    /**
     * Repeat one keeps the index; otherwise step forward. With 3 windows at index 2: off gives -1,
     * all gives 0.
     */
    fun getNextWindowIndex(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int = when {
        repeatMode == 1 -> windowIndex
        windowIndex < windows.size - 1 -> windowIndex + 1
        repeatMode == 2 -> 0
        else -> -1
    }

    /**
     * With 3 windows at index 0: off gives -1, all gives 2.
     */
    fun getPreviousWindowIndex(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int = when {
        repeatMode == 1 -> windowIndex
        windowIndex > 0 -> windowIndex - 1
        repeatMode == 2 -> windows.size - 1
        else -> -1
    }
}
