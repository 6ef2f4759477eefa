package loaders;

/** Told when its loader is released. */
public interface LoaderHandle {
    /**
     * Called when its loader is released, with no further details.
     */
    void onLoaderReleased();
}
