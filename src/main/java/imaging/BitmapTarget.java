package imaging;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An image view that a loaded bitmap goes into.
 */
public final class BitmapTarget {
    public final ImageView view;

    public BitmapTarget(ImageView view) {
        this.view = view;
    }

    /**
     * This replaces whatever the view showed, and like any view change it must run on the UI
     * thread.
     */
    public static void display(BitmapTarget target, Bitmap bitmap) {
        target.view.setImageBitmap(bitmap);
    }
}
