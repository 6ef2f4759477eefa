package streams;

/**
 * A stream of media chunks, its loader and any fatal error.
 */
public final class ChunkStream {
    public final ChunkLoader loader = new ChunkLoader();
    /**
     * Volatile so an error set on one thread is seen by the next read on any other.
     */
    public volatile Throwable fatalError;
}
