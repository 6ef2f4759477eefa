package layout;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame that reports clicks on its close control. */
public class CloseableLayout extends FrameLayout {
    private CloseClickListener closeClickListener;

    public CloseableLayout(Context context) {
        super(context);
    }

    public void setCloseClickListener(CloseClickListener listener) {
        // Only one listener is held; this replaces any earlier one, and null clears it.
        closeClickListener = listener;
    }
}
