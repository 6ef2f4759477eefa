// Stand-in for BidMachine's initializer (shrunk name w0): c tracks the timing of its events.
package io.bidmachine;

import core.AdError;
import io.bidmachine.protobuf.InitResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import tracking.EventContext;

public class w0 {
    public final Tracker c = new Tracker();
    /** First retry delay of a failed init, in ms. */
    public static long i = 1000L;
    /** Longest retry delay, in ms. */
    public static long j = 60000L;
    /** Posts the init request again. */
    public final Runnable d = new v0_2(this);
    /** Requests waiting for init. */
    public final List<Object> f = new ArrayList<>();
    public InitListener g;
    /** Current retry delay in ms, 0 after a success. */
    public long h;

    public interface InitListener {
        void d(AdError error);

        void onSuccess(InitResponse response);
    }

    public static final class Tracker {
        /** When each event type last started, in ms. */
        public final Map<TrackEventType, Long> started = new ConcurrentHashMap<>();

        public void eventStart(TrackEventType type, Object adsType) {
            started.put(type, System.currentTimeMillis());
        }

        /** When each event type last finished, in ms. */
        public final Map<TrackEventType, Long> finished = new ConcurrentHashMap<>();

        public void eventFinish(TrackEventType type, AdsType adsType, EventContext context, AdError error) {
            finished.put(type, System.currentTimeMillis());
        }
    }
}
