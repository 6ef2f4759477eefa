package postview;

/** A captured image for the post-view: its format, the image and its rotation in degrees. */
public class PostviewImage {

    public final int format;
    public final Object image;
    public final int rotation;

    public PostviewImage(int format, Object image, int rotation) {
        this.format = format;
        this.image = image;
        // Kept as given with no range check, so 450 stays 450.
        this.rotation = rotation;
    }
}
