package legacyplayback

import playback.TimelineWindow

/** The legacy player's window; the legacy player reads the same timeline. */
class LegacyTimelineWindow : TimelineWindow()
