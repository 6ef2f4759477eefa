package images;

import android.view.View;

/**
 * Holds the view a loaded image goes into.
 */
public final class ImageHolder {
    /**
     * Set once at construction; the holder never swaps its view.
     */
    public final View view;

    public ImageHolder(View view) {
        this.view = view;
    }
}
