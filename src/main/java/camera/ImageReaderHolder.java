package camera;

import android.media.ImageReader;

/**
 * Owns an image reader and closes it.
 */
public class ImageReaderHolder implements AutoCloseable {

    public final ImageReader reader;

    public ImageReaderHolder(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public void close() {
        // Closes the reader itself, so the holder is not to be used after this.
        reader.close();
    }
}
