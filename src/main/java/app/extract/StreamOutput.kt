package app.extract

/** Receives the tracks of an extracted stream and where it can be sought. */
interface StreamOutput {
    fun track(i: Int, i1: Int): TrackWriter

    /**
     * Marks that no tracks follow the ones made by track.
     */
    fun endTracks()

    fun seekMap(z: SeekTable)
}
