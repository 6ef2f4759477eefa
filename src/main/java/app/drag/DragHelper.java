package app.drag;

import android.widget.OverScroller;

/** Moves a dragged view to where it settles, one animation frame at a time. */
public class DragHelper {
    public final OverScroller scroller;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    /** Advances the settle; true while the view still moves. */
    public boolean continueSettling() {
        // computeScrollOffset also moves the scroller on, so call it once per frame.
        return scroller.computeScrollOffset();
    }
}
