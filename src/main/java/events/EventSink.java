package events;

import android.util.Log;

/**
 * Where an ad adapter's events go; revenue is written to the log.
 */
public class EventSink {
    public Object transport;
    public int kind;
    /** The publisher's listener for load results. */
    public Object listener;

    /**
     * Leaves transport and listener null and kind 0.
     */
    public EventSink() {
    }

    public EventSink(Object transport, int kind) {
        this.transport = transport;
        this.kind = kind;
    }

    public void onRevenue(Object ad, Object price) {
        // A null ad or price is logged as the text "null".
        Log.i("EventSink", ad + " earned " + price);
    }
}
