package camera;

/**
 * A converted camera image.
 */
public interface ImageFrame extends ImageProxy {
}
