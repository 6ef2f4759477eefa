package adtasks;

import android.content.Context;

import mediation.AdLoadListener;
import mediation.BaseAdAdapter;

/**
 * Deferred work on an adapter; kind 11 loads the adapter's ad in the context for the listener.
 */
public final class AdLoadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public AdLoadTask(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Any other kind does nothing; for kind 11, first must be a Context and second an
        // AdLoadListener, or the casts throw.
        if (kind == 11) {
            ((BaseAdAdapter) target).load((Context) first, (AdLoadListener) second);
        }
    }
}
