/*
 * Runnable that defers one of three static calls on a u6_2 target, chosen by selector.
 */
package app.callbacks;

import com.inmobi.media.u6_2;

public final class UnitTask implements Runnable {
    public final u6_2 target;
    public final int selector;

    public UnitTask(u6_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void run() {
        // 0 calls z, 1 calls B, and any other value calls y.
        switch (selector) {
            case 0:
                u6_2.z(target);
                return;

            case 1:
                u6_2.B(target);
                return;

            default:
                u6_2.y(target);
                return;
        }
    }
}
