/*
 * Runnable that defers one of three static calls on a yc_2 target, chosen by selector.
 */
package app.callbacks;

import com.inmobi.media.yc_2;

public final class ReadyTask implements Runnable {
    public final yc_2 target;
    public final int selector;

    public ReadyTask(yc_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void run() {
        // 0 calls a, 1 calls c, and any other value calls b.
        switch (selector) {
            case 0:
                yc_2.a(target);
                return;

            case 1:
                yc_2.c(target);
                return;

            default:
                yc_2.b(target);
                return;
        }
    }
}
