// Stand-in for com.facebook.appevents.SessionEventsState (facebook-core): events of one session, not yet sent.
package com.facebook.appevents;

import com.facebook.internal.g_2;
import java.util.ArrayList;
import java.util.List;

public class SessionEventsState {
    public final g_2 attributionIdentifiers;
    public final String anonymousAppDeviceGUID;
    private final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public SessionEventsState(g_2 attributionIdentifiers, String anonymousAppDeviceGUID) {
        this.attributionIdentifiers = attributionIdentifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void addEvent(AppEvent event) {
        accumulatedEvents.add(event);
    }

    public synchronized List<AppEvent> getAccumulatedEvents() {
        return new ArrayList<>(accumulatedEvents);
    }
}
