package app.dispatch2

import engine.PlaybackEngine

/** The legacy player (type 10): the same state, on a LegacyTimelineWindow holder. */
abstract class LegacyPlaybackEngine : PlaybackEngine(10)
