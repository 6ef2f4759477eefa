/*
 * Defers a call on B6_2 carrying a boolean and a String; run passes the target, flag and value to
 * static method a or b depending on selector.
 */
package app.callbacks;

import com.inmobi.media.B6_2;

public final class FlagStringTask implements Runnable {
    public final B6_2 target;
    public final boolean flag;
    public final String value;
    public final int selector;

    public FlagStringTask(B6_2 target, boolean flag, String value, int selector) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public void run() {
        // 0 routes to a; every other selector routes to b with the same three arguments.
        switch (selector) {
            case 0: {
                B6_2.a(target, flag, value);
                return;
            }

            default: {
                B6_2.b(target, flag, value);
                return;
            }
        }
    }
}
