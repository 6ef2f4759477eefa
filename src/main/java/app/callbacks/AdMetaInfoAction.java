/*
 * Packs a u6_2 target and an AdMetaInfo into a Runnable that, when run, passes both to one of two
 * static u6_2 methods picked by selector.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.u6_2;

public final class AdMetaInfoAction implements Runnable {
    public final u6_2 target;
    public final AdMetaInfo info;
    public final int selector;

    public AdMetaInfoAction(u6_2 target, AdMetaInfo info, int selector) {
        this.selector = selector;
        this.target = target;
        this.info = info;
    }

    @Override
    public void run() {
        // Selector 0 calls A; every other value calls x.
        switch (selector) {
            case 0:
                u6_2.A(target, info);
                return;

            default:
                u6_2.x(target, info);
                return;
        }
    }
}
