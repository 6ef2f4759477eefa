/*
 * Runnable that defers one of three single-argument static calls on a B6_2 target, chosen by
 * selector.
 */
package app.callbacks;

import com.inmobi.media.B6_2;

public final class TargetTask implements Runnable {
    public final B6_2 target;
    public final int selector;

    public TargetTask(B6_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void run() {
        // 0 calls c, 1 calls a, and any other value calls b.
        switch (selector) {
            case 0:
                B6_2.c(target);
                return;

            case 1:
                B6_2.a(target);
                return;

            default:
                B6_2.b(target);
                return;
        }
    }
}
