/*
 * Runnable holding a K6_2 target that on run calls K6_2.a for selector 0 or K6_2.b for any other
 * value.
 */
package app.callbacks;

import com.inmobi.media.K6_2;

public final class DualActionTask implements Runnable {
    public final K6_2 target;
    public final int selector;

    public DualActionTask(K6_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0:
                K6_2.a(target);
                return;

            default:
                K6_2.b(target);
                return;
        }
    }
}
