// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: p(type) is its shrunk
// onChildViewsChanged.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Lets dependent children react to a change; 0 is a pre-draw. */
    public void p(int type) {
    }
}
