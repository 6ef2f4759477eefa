/*
 * Global layout listener that, on each layout pass the view tree reports, calls one of two static
 * methods with three stored arguments whose types depend on selector.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.d1_2;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.yc_2;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int selector;
    public final Object target;
    public final Object first;
    public final Object second;

    public GlobalLayoutListener(int selector, Object target, Object first, Object second) {
        this.selector = selector;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onGlobalLayout() {
        // Selector 0 treats the fields as a yc_2, a byte array and WatermarkData; any other value
        // as a d1_2, a View and a FrameLayout, and a mismatch throws ClassCastException.
        switch (selector) {
            case 0: {
                yc_2.a((yc_2) target, (byte[]) first, (WatermarkData) second);
                return;
            }

            default: {
                d1_2.g((d1_2) target, (View) first, (FrameLayout) second);
                return;
            }
        }
    }
}
