/*
 * Pre-draw listener that asks one of three static methods whether the pending draw may go ahead,
 * picking the method and target type by selector.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.sk;
import com.inmobi.media.D3_2;
import com.vungle.ads.internal.ImpressionTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int selector;

    public PreDrawListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        // The result is returned to the view tree as is: true lets the frame draw, false cancels
        // the current drawing pass.
        switch (selector) {
            case 0:
                return D3_2.a((D3_2) target);

            case 1:
                return ImpressionTracker.a((ImpressionTracker) target);

            default:
                return sk.j((sk) target);
        }
    }
}
