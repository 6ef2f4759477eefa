package waterfall;

import android.util.Log;

import mediation.BaseAdAdapter;

/**
 * Work on an adapter's event handler; kind 1 marks its load start.
 */
public final class AdTask implements Runnable {
    public final Object ad;
    public final int kind;

    public AdTask(Object ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing; kind 1 also assumes ad is a BaseAdAdapter.
        if (kind == 1) {
            Log.d("WaterfallLoader", "load start " + ((BaseAdAdapter) ad).adUnit.getAdUnitId());
        }
    }
}
