package imaging;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import java.lang.ref.WeakReference;
import presentation.Presenter;

/** A loaded image on its way to an image view, held weakly. */
public final class ImageLoadTask {
    public final Object viewRef;
    public final Object presenter;
    public final Object drawable;

    public ImageLoadTask(ImageView view, Presenter presenter, BitmapDrawable drawable) {
        // Held weakly so a pending load does not keep a discarded view alive; a reader must expect
        // get() to return null.
        this.viewRef = new WeakReference<>(view);
        this.presenter = presenter;
        this.drawable = drawable;
    }
}
