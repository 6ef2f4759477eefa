package api30;

import android.view.View;

/**
 * The API 30 controller of a view.
 */
public final class ViewControllerApi30 {
    /**
     * Not final, so the controlled view can be swapped after construction.
     */
    public View view;
    public final int kind;

    public ViewControllerApi30(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
