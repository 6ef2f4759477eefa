/*
 * Runnable that holds a B6_2 target and two strings and on run passes all three to one of six
 * static B6_2 methods with the same parameters, chosen by selector.
 */
package app.callbacks;

import com.inmobi.media.B6_2;

public final class StringPairTask implements Runnable {
    public final B6_2 target;
    public final String first;
    public final String second;
    public final int selector;

    public StringPairTask(B6_2 target, String first, String second, int selector) {
        this.selector = selector;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // The selector-to-method mapping is not alphabetical: 0 is c, 1 is f, 2 is d, 3 is a, 4 is
        // e, and any other value is b.
        switch (selector) {
            case 0: {
                B6_2.c(target, first, second);
                return;
            }

            case 1: {
                B6_2.f(target, first, second);
                return;
            }

            case 2: {
                B6_2.d(target, first, second);
                return;
            }

            case 3: {
                B6_2.a(target, first, second);
                return;
            }

            case 4: {
                B6_2.e(target, first, second);
                return;
            }

            default: {
                B6_2.b(target, first, second);
                return;
            }
        }
    }
}
