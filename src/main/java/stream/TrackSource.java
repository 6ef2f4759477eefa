package stream;

/** Track opened on an output source. */
public interface TrackSource {
}
