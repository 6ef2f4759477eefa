/*
 * Touch listener with no stored target that, by selector, delegates to one of four static handlers
 * or handles the touch itself by taking focus.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.adview.b_2;
import com.applovin.impl.z1;
import com.inmobi.media.L7_2;
import com.inmobi.media.rc_2;

public final class TouchListener implements View.OnTouchListener {
    public final int selector;

    public TouchListener(int selector) {
        this.selector = selector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The boolean goes back to the view: true consumes the touch, false lets the view's own
        // onTouchEvent run.
        switch (selector) {
            case 0:
                return L7_2.a(view, event);

            case 1:
                return rc_2.a(view, event);

            case 2:
                return b_2.c(view, event);

            case 3:
                return z1.H(view, event);

            default:
                // Take focus on touch without consuming the event
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
        }
    }
}
