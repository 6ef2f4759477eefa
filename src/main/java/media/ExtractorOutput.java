package media;

/** Receives the tracks an extractor finds. */
public interface ExtractorOutput {
    /**
     * Hands back the output for the track with this id and type.
     */
    TrackOutput track(int id, int type);

    void endTracks();

    void setOutputSink(TrackSink sink);
}
