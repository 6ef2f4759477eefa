/*
 * Defers a call on G1_2: the target and AdMetaInfo are held in final fields until run passes them
 * to a static method chosen by selector.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.G1_2;

public final class AdMetaInfoTask implements Runnable {
    public final G1_2 target;
    public final AdMetaInfo info;
    public final int selector;

    public AdMetaInfoTask(G1_2 target, AdMetaInfo info, int selector) {
        this.selector = selector;
        this.target = target;
        this.info = info;
    }

    @Override
    public void run() {
        // 0 selects a; every other value, including negatives, selects b.
        switch (selector) {
            case 0:
                G1_2.a(target, info);
                return;

            default:
                G1_2.b(target, info);
                return;
        }
    }
}
