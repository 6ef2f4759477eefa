/*
 * Runnable that stores a p0_2 ad, a KeyEvent.Callback, a timestamp, a flag and a dc_2, then on run
 * calls the static p0_2.a overload that matches the callback's type.
 */
package app.callbacks;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.dc_2;
import com.inmobi.media.yc_2;

public final class KeyEventDispatchTask implements Runnable {
    public final com.inmobi.media.p0_2 ad;
    public final KeyEvent.Callback callback;
    public final long timestamp;
    public final boolean flag;
    public final dc_2 config;
    public final int selector;

    public KeyEventDispatchTask(com.inmobi.media.p0_2 ad, KeyEvent.Callback callback, long timestamp, boolean flag, dc_2 config, int selector) {
        this.selector = selector;
        this.ad = ad;
        this.callback = callback;
        this.timestamp = timestamp;
        this.flag = flag;
        this.config = config;
    }

    @Override
    public void run() {
        // Both branches call a method named a; the cast picks the overload at compile time, so
        // selector 0 needs a yc_2 callback and any other value an Activity, or run throws
        // ClassCastException.
        switch (selector) {
            case 0:
                com.inmobi.media.p0_2.a(ad, (yc_2) callback, timestamp, flag, config);
                return;

            default: {
                com.inmobi.media.p0_2.a(ad, (Activity) callback, timestamp, flag, config);
                return;
            }
        }
    }
}
