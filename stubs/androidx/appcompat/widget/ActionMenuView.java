// Stand-in for AppCompat's ActionMenuView: only its presenter, renamed u.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public ActionMenuPresenter u;

    public ActionMenuView(Context context) {
        super(context);
    }
}
