package camera;

/**
 * A camera image of a known size that must be closed after use.
 */
public interface ImageProxy extends AutoCloseable {

    int getWidth();

    int getHeight();

    /**
     * Overridden without throws, so callers of close need not catch a checked exception.
     */
    @Override
    void close();
}
