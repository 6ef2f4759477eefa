package media;

/** Sink handed to an extractor output. */
public interface TrackSink {
}
