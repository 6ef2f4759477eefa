package extractor;

/**
 * A marker with no methods, so any class can serve as a track output.
 */
public interface TrackOutput {
}
