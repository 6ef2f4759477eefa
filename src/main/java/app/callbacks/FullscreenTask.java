/*
 * Holds five loosely typed arguments and on run casts them for one of two static calls, z2_2.a or
 * MaxFullscreenAdImpl.b_2.f; which types the Object fields must hold depends on selector.
 */
package app.callbacks;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.inmobi.media.F5_2;
import com.inmobi.media.b2_2;
import com.inmobi.media.z2_2;

import java.util.Map;

public final class FullscreenTask implements Runnable {
    public final Object target;
    public final Object ad;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int selector;

    public FullscreenTask(Object target, Object ad, boolean flag, Object first, Object second, int selector) {
        this.selector = selector;
        this.target = target;
        this.ad = ad;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Selector 0 reads target as a String and ad as a Map; any other value reads them as a
        // MaxFullscreenAdImpl.b_2 and a MaxAd, and a mismatch throws ClassCastException here.
        switch (selector) {
            case 0: {
                z2_2.a((String) target, (Map) ad, flag, (F5_2) first, (b2_2) second);
                return;
            }

            default: {
                // com.applovin.impl.z2_2 is written in full because the simple name z2_2 already
                // refers to the imported com.inmobi.media class.
                MaxFullscreenAdImpl.b_2.f((MaxFullscreenAdImpl.b_2) target,
                        (MaxAd) ad, flag,
                        (com.applovin.impl.z2_2) this.first,
                        (MaxError) this.second);
                return;
            }
        }
    }
}
