package app.dispatch2;

import android.os.Handler;
import android.util.Pair;
import app.mediasource.LoadData;
import app.mediasource.LoadInfo;
import mediasource.PeriodId;

/** Forwards a media source's load events to the dispatcher's listener on the dispatcher's handler. */
public class MediaEventForwarder {
    public final Dispatcher dispatcher;

    public MediaEventForwarder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void onLoadStarted(Integer windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, int retryCount) {
        // Window index and period id travel as one pair. The event runs later on the dispatcher's
        // handler thread, not on the caller's.
        dispatcher.handler.post(new DispatchRunnable2(this, Pair.create(windowIndex, periodId), loadInfo, loadData, retryCount));
    }

    /** The listener that receives the events and the handler they are posted on. */
    public static class Dispatcher {
        public final Object listener;
        public final Handler handler;

        public Dispatcher(Object listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }
    }
}
