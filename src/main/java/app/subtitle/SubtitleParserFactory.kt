package app.subtitle

/** Makes the parsers of subtitle tracks. */
interface SubtitleParserFactory
