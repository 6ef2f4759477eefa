package chunk;

/** Receives the tracks a chunk extractor creates. */
public interface ChunkExtractorOutput {
    ChunkTrackOutput createTrack(int id, int type);

    /**
     * Signals that no more tracks follow the createTrack calls.
     */
    void endTracks();

    void forwardTrackOutput(TrackForwarder trackForwarder);
}
