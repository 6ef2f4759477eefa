package stream;

/** Seek sink attached to an output source. */
public interface SeekSink {
}
