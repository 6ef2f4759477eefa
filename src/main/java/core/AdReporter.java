package core;

import android.util.Log;

import supplier.ValueSupplier;

/**
 * Writes an ad's events to the log under the ad's tag; a supplier is asked for its text only here.
 */
public class AdReporter {
    public final String tag;

    public AdReporter(String tag) {
        this.tag = tag;
    }

    public void report(Object event) {
        // A supplier's get runs only here, when the event is logged. A null event logs as "null".
        Object text = event instanceof ValueSupplier ? ((ValueSupplier) event).get() : event;
        Log.d(tag, String.valueOf(text));
    }
}
