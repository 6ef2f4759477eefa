package stream;

/** Receives the tracks a stream reader opens. */
public interface OutputSource {
    /**
     * Gives the output for the track with this id and type.
     */
    TrackSource openTrack(int id, int type);

    void endTracks();

    void attachSeekSink(SeekSink seekSink);
}
