package camerax;

import android.util.Size;

/** Keeps the resolutions that match a size. */
public class SizeFilter {
    public final Size size;

    public SizeFilter(Size size) {
        // The size that resolutions are matched against; fixed once built.
        this.size = size;
    }
}
