package chunk;

/** Track created on a chunk extractor output. */
public interface ChunkTrackOutput {
}
