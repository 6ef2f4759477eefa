package chunk;

/** Track output forwarded through a chunk extractor output. */
public interface TrackForwarder {
}
