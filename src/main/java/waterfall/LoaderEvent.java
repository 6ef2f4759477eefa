package waterfall;

import android.util.Log;

/**
 * A waterfall event on the loader's callback executor: 2 the cache already holds a better ad,
 * 3 an ad unit's adapter couldn't be made.
 */
public final class LoaderEvent implements Runnable {
    public final WaterfallLoader loader;
    public final int kind;

    public LoaderEvent(WaterfallLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 logs the can't-create message, not only kind 3.
        Log.d("WaterfallLoader", (kind == 2 ? "cache is full" : "can't create ad") + " for " + loader.adsFormat);
    }
}
