/*
 * Packs a target and an AdMetaInfo into a Runnable that later hands both to one of two static f9_2
 * methods, chosen by selector.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.f9_2;

public final class AdInfoDispatchTask implements Runnable {
    public final f9_2 target;
    public final AdMetaInfo info;
    public final int selector;

    public AdInfoDispatchTask(f9_2 target, AdMetaInfo info, int selector) {
        this.selector = selector;
        this.target = target;
        this.info = info;
    }

    @Override
    public void run() {
        // Only 0 picks y; any other selector, negative values included, goes to B.
        switch (selector) {
            case 0:
                f9_2.y(target, info);
                return;

            default:
                f9_2.B(target, info);
                return;
        }
    }
}
