/*
 * Runnable that stores an untyped target and one byte, then on run casts the target to the type
 * the selector implies and passes both to a static method.
 */
package app.callbacks;

import com.inmobi.media.C0_2;
import com.inmobi.media.D0_2;
import com.inmobi.media.Fe;

public final class ByteValueTask implements Runnable {
    public final Object target;
    public final byte value;
    public final int selector;

    public ByteValueTask(Object target, byte value, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Selector 0 needs a D0_2 target and any other value an Fe; a mismatched target fails with
        // ClassCastException when run executes, not when the task is built.
        switch (selector) {
            case 0:
                C0_2.a((D0_2) target, value);
                return;

            default:
                Fe.a((Fe) target, value);
                return;
        }
    }
}
