package app.subtitle

import app.extract.TrackWriter

/** Wraps a text track's writer to parse its subtitles; tracksEnded is set once all tracks are known. */
class SubtitleTrackWriter(val delegate: TrackWriter, val parserFactory: SubtitleParserFactory) : TrackWriter {
    /**
     * Starts false and becomes true once every track has been declared.
     */
    var tracksEnded = false
}
