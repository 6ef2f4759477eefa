/*
 * Runnable that defers one of four static calls on an s6_2 target, the call being fixed by
 * selector at construction.
 */
package app.callbacks;

import com.inmobi.media.s6_2;

public final class SimpleTargetTask implements Runnable {
    public final s6_2 target;
    public final int selector;

    public SimpleTargetTask(s6_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void run() {
        // 0 calls c, 1 calls e, 2 calls d, and any other value calls b.
        switch (selector) {
            case 0:
                s6_2.c(target);
                break;

            case 1:
                s6_2.e(target);
                break;

            case 2:
                s6_2.d(target);
                break;

            default:
                s6_2.b(target);
                break;
        }
    }
}
