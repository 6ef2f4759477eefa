package streams;

import java.io.Closeable;

/** Closing without failing. */
public final class Closeables {

    private Closeables() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Every Exception from close is swallowed; Errors still propagate.
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
