/*
 * Runnable holding an Sf, a Wc_2, an Fc_2 and a yc_2, which on run hands all four, in that order,
 * to Ec_2.b or Ec_2.a.
 */
package app.callbacks;

import com.inmobi.media.Ec_2;
import com.inmobi.media.Fc_2;
import com.inmobi.media.Sf;
import com.inmobi.media.Wc_2;
import com.inmobi.media.yc_2;

public final class MultiArgTask implements Runnable {
    public final Sf sf;
    public final Wc_2 wc;
    public final Fc_2 fc;
    public final yc_2 yc;
    public final int selector;

    public MultiArgTask(Sf sf, Wc_2 wc, Fc_2 fc, yc_2 yc, int selector) {
        this.selector = selector;
        this.sf = sf;
        this.wc = wc;
        this.fc = fc;
        this.yc = yc;
    }

    @Override
    public void run() {
        // 0 maps to b, not a; every other value maps to a.
        switch (selector) {
            case 0: {
                Ec_2.b(sf, wc, fc, yc);
                return;
            }

            default: {
                Ec_2.a(sf, wc, fc, yc);
                return;
            }
        }
    }
}
