package streams;

import java.io.IOException;

/**
 * Loads a stream's chunks; a load error is kept until asked for.
 */
public final class ChunkLoader {
    public volatile IOException error;

    /**
     * The error is never cleared, so every later call throws it again.
     */
    public void maybeThrowError() throws IOException {
        if (error != null) {
            throw error;
        }
    }
}
