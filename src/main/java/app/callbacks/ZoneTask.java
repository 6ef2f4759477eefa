/*
 * Runnable that holds a string, a flag, an F5_2 and a b2_2 and on run passes all four, in that
 * order, to z2_2.a or z2_2.b by selector.
 */
package app.callbacks;

import com.inmobi.media.F5_2;
import com.inmobi.media.b2_2;
import com.inmobi.media.z2_2;

public final class ZoneTask implements Runnable {
    public final String zone;
    public final boolean flag;
    public final F5_2 target;
    public final b2_2 callback;
    public final int selector;

    public ZoneTask(String zone, boolean flag, F5_2 target, b2_2 callback, int selector) {
        this.selector = selector;
        this.zone = zone;
        this.flag = flag;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Selector 0 calls a; any other value calls b with identical arguments.
        switch (selector) {
            case 0: {
                z2_2.a(zone, flag, target, callback);
                return;
            }

            default: {
                z2_2.b(zone, flag, target, callback);
                return;
            }
        }
    }
}
