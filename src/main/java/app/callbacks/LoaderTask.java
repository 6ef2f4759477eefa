/*
 * Runnable pairing a common.Callback with an Ob_2 target and, on run, passing both to one of three
 * static methods chosen by selector.
 */
package app.callbacks;

import com.inmobi.media.Ib_2;
import com.inmobi.media.Ob_2;

public final class LoaderTask implements Runnable {
    public final common.Callback loader;
    public final Ob_2 target;
    public final int selector;

    public LoaderTask(common.Callback loader, Ob_2 target, int selector) {
        this.selector = selector;
        this.loader = loader;
        this.target = target;
    }

    @Override
    public void run() {
        // 0 calls Ib_2.a, 1 calls Ob_2.a, and every other value, negatives included, calls Ob_2.b.
        switch (selector) {
            case 0:
                Ib_2.a(loader, target);
                break;

            case 1:
                Ob_2.a(loader, target);
                break;

            default:
                Ob_2.b(loader, target);
                break;
        }
    }
}
