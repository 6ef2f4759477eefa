package autoscroll;

import android.view.View;
import android.widget.ListView;

/** Scrolls a list by itself while a drag rests near its top or bottom edge. */
public final class ListAutoScroller {
    public final ListView listView;
    public final View view;
    public final RampScroller scroller;
    public boolean animating;
    public boolean needsReset;
    public boolean cancelPending;
    /** 1 scrolls down, -1 up, 0 not at all. */
    public int direction;

    public ListAutoScroller(ListView listView, RampScroller scroller) {
        this.listView = listView;
        // The same list, also kept as a plain View.
        this.view = listView;
        this.scroller = scroller;
    }

    /** Whether there is a direction and the list can still scroll that way. */
    public boolean isActive() {
        // A zero direction is checked first; canScrollList stops auto-scroll at the list's end.
        return direction != 0 && listView.canScrollList(direction);
    }
}
