/*
 * Runnable that keeps a B6_2 target and a string and on run hands them to one of three static B6_2
 * methods picked by selector.
 */
package app.callbacks;

import com.inmobi.media.B6_2;

public final class StringTask implements Runnable {
    public final B6_2 target;
    public final String value;
    public final int selector;

    public StringTask(B6_2 target, String value, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // 0 goes to a, 1 to c, and every other value to b.
        switch (selector) {
            case 0:
                B6_2.a(target, value);
                return;

            case 1:
                B6_2.c(target, value);
                return;

            default:
                B6_2.b(target, value);
                return;
        }
    }
}
