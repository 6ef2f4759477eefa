// Stand-in for AppCompat's MenuPopupHelper: a sub-menu popup shown in window.
package androidx.appcompat.view.menu;

import android.widget.PopupWindow;

public class MenuPopupHelper {
    public final PopupWindow window;

    public MenuPopupHelper(PopupWindow window) {
        this.window = window;
    }

    public boolean isShowing() {
        return window.isShowing();
    }
}
