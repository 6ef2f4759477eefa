/*
 * Runnable that defers one of four static calls on a v9_2 player, chosen by selector when the task
 * is built.
 */
package app.callbacks;

import com.inmobi.media.v9_2;

public final class VideoPlayerTask implements Runnable {
    public final v9_2 player;
    public final int selector;

    public VideoPlayerTask(v9_2 player, int selector) {
        this.selector = selector;
        this.player = player;
    }

    @Override
    public void run() {
        // 0 calls b, 1 calls c, 2 calls a, and any other value calls e.
        switch (selector) {
            case 0:
                v9_2.b(player);
                return;

            case 1:
                v9_2.c(player);
                return;

            case 2:
                v9_2.a(player);
                return;

            default:
                v9_2.e(player);
                return;
        }
    }
}
