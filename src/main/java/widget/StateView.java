package widget;

import android.content.Context;
import android.view.View;

/** A view whose drawable-state refresh is posted (TaskRunnable task 17). */
public class StateView extends View {

    public Runnable pendingCallback;

    public StateView(Context context) {
        super(context);
    }

    /**
     * Overridden only to make the method public; the behavior is the superclass's.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
