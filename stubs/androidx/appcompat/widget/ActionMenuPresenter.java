// Stand-in for AppCompat's ActionMenuPresenter: the overflow menu's state and the open sub-menu popup.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPopupHelper;

public class ActionMenuPresenter {
    public MenuPopupHelper popup;
    public boolean overflowShowing;

    /** Hides the overflow menu; true when it was showing. */
    public boolean hideOverflowMenu() {
        boolean wasShowing = overflowShowing;
        overflowShowing = false;
        return wasShowing;
    }
}
