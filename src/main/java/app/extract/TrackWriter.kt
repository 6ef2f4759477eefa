package app.extract

/** Receives one track of an extracted stream. */
interface TrackWriter
