package media;

/** Track output returned by an extractor output. */
public interface TrackOutput {
}
