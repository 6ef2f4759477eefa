package extractor;

/** A track output that keeps nothing. */
public class DefaultTrackOutput implements TrackOutput {
}
