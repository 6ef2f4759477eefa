// Stand-in for AppCompat's androidx.appcompat.widget.Toolbar: the obfuscated member w() that is posted, its menu view and overflow state.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;

public class Toolbar extends ViewGroup {
    public Toolbar(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Shows the overflow menu; this stand-in has none. */
    public void w() {
    }

    /** The menu view of the toolbar's actions; null until a menu is shown. */
    public ActionMenuView menuView;

    public boolean isOverflowMenuShowing() {
        return menuView != null && menuView.u != null && menuView.u.overflowShowing;
    }
}
